package com.lanlatro.epark.trinity.base;

import android.content.Context;

import com.lanlatro.epark.configure.model.ItemConfigure;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * A list of configured items (configure.json rows), each drawn by the delegate that claims it.
 */
public class ItemConfigureAdapter extends MultiItemTypeAdapter<ItemConfigure> {

    public ItemConfigureAdapter(Context context, List<ItemConfigure> datas) {
        super(context, datas);
    }
}
