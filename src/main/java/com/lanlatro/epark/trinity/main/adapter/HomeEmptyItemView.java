/*
 * Inflates trinity_item_home_empty and binds nothing to it.
 */
package com.lanlatro.epark.trinity.main.adapter;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Takes any row no other view claims and draws nothing.
 */
public class HomeEmptyItemView implements ItemViewDelegate<ItemConfigure> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.trinity_item_home_empty;
    }

    @Override
    public boolean isForViewType(ItemConfigure item, int position) {
        // True for every item, so this delegate is a catch-all; a row that a flagged delegate also
        // matches goes to whichever one the adapter checks first.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, ItemConfigure item, int position) {
    }
}
