/*
 * Builds the plate list adapter from two item delegates that share one data list. The plate
 * delegate claims every position except the last index, and the add-plate delegate gets the
 * remaining slot. Bound-count limit updates reach the add-plate delegate only through
 * onOverBindPlatesCount.
 */
package com.lanlatro.epark.trinity.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.trinity.home.adapter.BindPlatesGoItemView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BindPlatesAdapterZB extends MultiItemTypeAdapter<BindCarInfo> {
    BindPlatesGoItemView mBindPlatesGoItemView;//添加车牌item
    BindPlatesItemViewZB mBindPlatesItemView;//车牌显示(包含电动车车牌显示)

    public BindPlatesAdapterZB(Context context, List<BindCarInfo> datas) {
        super(context, datas);
        // Both delegates get the same list reference, so their position checks always use the
        // adapter's current data.
        addItemViewDelegate(mBindPlatesGoItemView = new BindPlatesGoItemView(datas));
        addItemViewDelegate(mBindPlatesItemView = BindPlatesItemViewZB.get(datas));
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        itemView.setLayoutParams(lp);
    }

    /**
     * Passes the limit flag and both counts straight to the add-plate delegate. The null check
     * guards a field that the constructor always assigns.
     */
    public void onOverBindPlatesCount(boolean isOver, int max, int bound) {
        if (mBindPlatesGoItemView != null){
            mBindPlatesGoItemView.onOverBindPlatesCount(isOver, max, bound);
        }
    }

}
