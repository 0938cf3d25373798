/*
 * On the first bind, builds a four-column grid whose ItemConfigureAdapter holds the home
 * configuration's shortcut list and one catch-all cell delegate. Item clicks go to the shortcut
 * listener along with that adapter. Later binds of the same grid only refresh the existing
 * adapter, so the list object read from the configurator at the first bind stays in use.
 */
package com.lanlatro.epark.trinity.main.adapter.shortcut;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.main.adapter.HomeAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The shortcut menu row (ITEM_HOME_SHORTCUT): a grid of the configured shortcuts (icon, name, red
 * dot); a tap reports the shortcut's adapter and position.
 */
public class HomeShortcutMenuItemView implements ItemViewDelegate<ItemConfigure> {
    /**
     * Read at click time, so a listener set after the grid was built still receives clicks.
     */
    private HomeAdapter.OnShortcutItemClickListener mListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_shortcut;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_SHORTCUT".equals(item.getFlag()) && item.getWhat() != 2;
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        holder.setVisible(R.id.item_divider_space, item.isSeparateDown() ? View.VISIBLE : View.GONE);
        RecyclerView grid = holder.getView(R.id.item_home_shortcut_grid);
        // A recycled row already has its grid adapter. notifyDataSetChanged redraws it from the
        // same list, picking up changes such as a toggled red dot.
        if (grid.getAdapter() != null) {
            grid.getAdapter().notifyDataSetChanged();
            return;
        }
        final ItemConfigureAdapter adapter = new ItemConfigureAdapter(holder.getContext(),
                Configurator.getConfigure().getHome().getShortcutList());
        adapter.addItemViewDelegate(new ItemViewDelegate<ItemConfigure>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.trinity_item_home_shortcut_cell;
            }

            @Override
            public boolean isForViewType(ItemConfigure item, int position) {
                // Every shortcut uses the same cell layout.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, ItemConfigure item, int position) {
                // getIcon is used directly as a drawable resource id.
                holder.setImageResource(R.id.item_shortcut_icon, item.getIcon());
                holder.setText(R.id.item_shortcut_name, item.getName());
                holder.setVisible(R.id.item_shortcut_dot, item.isShowDot() ? View.VISIBLE : View.GONE);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (mListener != null) {
                    // The adapter is passed along so the listener can look up the tapped shortcut
                    // by position.
                    mListener.onShortcutItemClick(view, viewHolder, adapter, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        // With four columns, eight shortcuts fill two rows.
        grid.setLayoutManager(new GridLayoutManager(holder.getContext(), 4));
        grid.setAdapter(adapter);
    }

    public void setOnShortcutItemClickListener(HomeAdapter.OnShortcutItemClickListener l) {
        mListener = l;
    }
}
