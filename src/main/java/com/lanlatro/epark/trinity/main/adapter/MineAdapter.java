/*
 * Registers the head delegate and exactly one common-row delegate, chosen from the mine
 * configuration's version code. The extend-click listener is then routed to whichever common
 * delegate was created.
 */
package com.lanlatro.epark.trinity.main.adapter;

import android.content.Context;

import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.model.MineConfigure;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The mine list: the head row, then every other row drawn by the common item view of the configured
 * version (2 = the alternate grid view).
 */
public class MineAdapter extends MultiItemTypeAdapter<ItemConfigure> {
    /**
     * Exactly one of these two fields is non-null after the constructor, depending on the
     * configured version.
     */
    private MineCommonItemView mItemView;
    private MineCommonItemView2 mItemView2;

    public interface OnExtendItemClickListener {
        void onExtendItem(ViewHolder holder, ItemConfigure configure, String flag, int position);
    }

    public MineAdapter(Context context, List<ItemConfigure> datas) {
        super(context, datas);
        addItemViewDelegate(new MineHeadItemView());
        MineConfigure mine = Configurator.getConfigure().getMine();
        // A null mine configuration, or any version other than 2, falls back to
        // MineCommonItemView.
        if (mine != null && mine.getVersionCode() == 2) {
            addItemViewDelegate(mItemView2 = new MineCommonItemView2());
        } else {
            addItemViewDelegate(mItemView = new MineCommonItemView());
        }
    }

    public void setOnExtendItemClickListener(OnExtendItemClickListener listener) {
        // Only the delegate the constructor created is non-null, so the listener goes to that one.
        if (mItemView2 != null) {
            mItemView2.setOnExtendItemClickListener(listener);
        } else {
            mItemView.setOnExtendItemClickListener(listener);
        }
    }
}
