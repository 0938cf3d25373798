package com.lanlatro.epark.configure.model;

import java.util.List;

/**
 * The mine page: layout version (2 = the alternate grid), grid span count and its items.
 */
public class MineConfigure {
    private int versionCode;
    private int itemSpanCount;
    private List<ItemConfigure> list;

    public int getVersionCode() {
        return versionCode;
    }

    public int getItemSpanCount() {
        return itemSpanCount;
    }

    public List<ItemConfigure> getList() {
        return list;
    }
}
