/*
 * Swaps in the road layout and adds an always-visible road entry on top of the base binding.
 */
package com.lanlatro.epark.trinity.main.adapter.head;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The head row while road parking is open: road parking leads, beside the lots and charging.
 */
public class HomeHeadItemViewForRoad extends HomeHeadItemView {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_head_road;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        return "ITEM_HOME_HEAD".equals(item.getFlag()) && HomePresenter.hasRoadParking();
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
        // This binds the divider, lot and charge entries first, so the road layout needs those
        // views as well.
        super.convert(holder, item, position);
        // Passed true rather than a service check, because this delegate is only chosen while road
        // parking is open.
        entry(holder, R.id.item_home_head_road, "ITEM_HOME_PARK_ROAD", true);
    }
}
