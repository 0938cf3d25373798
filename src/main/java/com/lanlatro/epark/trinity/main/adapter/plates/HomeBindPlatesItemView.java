/*
 * Gives the row's ViewPager a BindPlatesPagerAdapter on the first bind and feeds it fresh data on
 * every bind. Adding is allowed unless onOverBindPlatesCount last reported over. The over flag,
 * count and limit are only stored by onOverBindPlatesCount and read in convert, so they reach the
 * screen only when the row is bound again.
 */
package com.lanlatro.epark.trinity.main.adapter.plates;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.trinity.main.adapter.HomeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The bound-plates row (ITEM_HOME_BIND_PLATES; bundle "list" and "tips"): a pager of the plates and
 * the bound count against the limit. The "2" style (what 2) is HomeBindPlatesItemView2's.
 */
public class HomeBindPlatesItemView implements ItemViewDelegate<ItemConfigure> {
    private HomeAdapter.OnBindPlatesClickListener mListener;
    /**
     * Shared by every row this delegate binds, and false until the first onOverBindPlatesCount
     * call.
     */
    private boolean mOver;
    private int mCount;
    private int mLimit;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_bind_plates;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_BIND_PLATES".equals(item.getFlag()) && item.getWhat() != 2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        holder.setVisible(R.id.item_divider_space, item.isSeparateDown() ? View.VISIBLE : View.GONE);
        ViewPager pager = holder.getView(R.id.item_home_bind_plates_pager);
        // A recycled pager keeps its adapter, so one is created only on the first bind; later
        // binds just call setData.
        if (pager.getAdapter() == null) {
            pager.setAdapter(getBindPlatesPagerAdapter(pager));
        }
        // The bundle's list and tips go straight to setData, which copies the list and rebuilds
        // every page.
        List<BindCarInfo> list = (List<BindCarInfo>) item.getBundle().getSerializable("list");
        ((BindPlatesPagerAdapter) pager.getAdapter()).setData(list, item.getBundle().getString("tips"), !mOver, mListener);
        // True only when at least one plate is bound.
        boolean bound = list != null && !list.isEmpty();
        // The text stays blank with no plates. Otherwise, for example, count 2 and limit 5 fill
        // home_bind_count's two format arguments in that order.
        holder.setText(R.id.item_home_bind_plates_count, bound ? holder.getContext().getString(R.string.home_bind_count, mCount, mLimit) : "");
    }

    /**
     * Subclasses override this to supply a different pager adapter; it is called once per pager.
     */
    protected BindPlatesPagerAdapter getBindPlatesPagerAdapter(ViewPager viewPager) {
        return new BindPlatesPagerAdapterSub(viewPager);
    }

    public void setOnBindPlatesClickListener(HomeAdapter.OnBindPlatesClickListener l) {
        mListener = l;
    }

    /**
     * Over the limit the add page goes; count of limit is shown beside the plates.
     */
    public void onOverBindPlatesCount(boolean over, int count, int limit) {
        // Only stored here; nothing is redrawn until the row is bound again.
        mOver = over;
        mCount = count;
        mLimit = limit;
    }
}
