/*
 * Binds the lot and charge entries through entry(). entry() sets each entry's visibility from
 * HomePresenter's service checks, tags the view with its ITEM_HOME_PARK_* flag and makes this
 * delegate its click listener. onClick reads the tag back, so one listener serves every entry.
 * HomeHeadItemViewForRoad reuses entry() for its extra road entry.
 */
package com.lanlatro.epark.trinity.main.adapter.head;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.trinity.main.adapter.HomeAdapter;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The head row (ITEM_HOME_HEAD) while road parking is not open: entries for the parking lots and
 * charging, each shown while its service is open; a tap reports the entry's flag.
 */
public class HomeHeadItemView implements ItemViewDelegate<ItemConfigure>, View.OnClickListener {
    private HomeAdapter.OnHeadItemClickListener mListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_head;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        // HomeHeadItemViewForRoad's check is the negation of this one, so each head row matches
        // exactly one of the two.
        return "ITEM_HOME_HEAD".equals(item.getFlag()) && !HomePresenter.hasRoadParking();
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        holder.setVisible(R.id.item_divider_space, item.isSeparateDown() ? View.VISIBLE : View.GONE);
        entry(holder, R.id.item_home_head_lot, "ITEM_HOME_PARK_LOT", HomePresenter.hasParkingLot());
        entry(holder, R.id.item_home_head_charge, "ITEM_HOME_PARK_CHARGE", HomePresenter.hasCharging());
    }

    /**
     * Hidden entries still get their tag and listener; a closed service is kept off screen only by
     * GONE.
     */
    protected void entry(ViewHolder holder, int id, String flag, boolean open) {
        holder.setVisible(id, open ? View.VISIBLE : View.GONE);
        holder.setTag(id, flag);
        holder.setOnClickListener(id, this);
    }

    public void setOnHeadItemClickListener(HomeAdapter.OnHeadItemClickListener l) {
        mListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is the flag string that entry() set on this view.
            mListener.onHeadItemClick(v, (String) v.getTag());
        }
    }
}
