package com.lanlatro.epark.configure.model;

import java.util.List;

/**
 * The home page: its rows in order and the items of its shortcut menu.
 */
public class HomeConfigure {
    private List<ItemConfigure> list;
    private List<ItemConfigure> shortcutList;

    public List<ItemConfigure> getList() {
        return list;
    }

    public List<ItemConfigure> getShortcutList() {
        return shortcutList;
    }

    /**
     * The row with this flag, or null.
     */
    public ItemConfigure getItemConfigure(String flag) {
        return getItemConfigure(list, flag);
    }

    public ItemConfigure getItemConfigure(List<ItemConfigure> items, String flag) {
        if (items != null) {
            for (ItemConfigure item : items) {
                if (flag.equals(item.getFlag())) {
                    return item;
                }
            }
        }
        return null;
    }
}
