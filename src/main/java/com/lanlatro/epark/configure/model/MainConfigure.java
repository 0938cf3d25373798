package com.lanlatro.epark.configure.model;

import java.util.List;

/**
 * The main screen's tabs, in order.
 */
public class MainConfigure {
    private List<ItemConfigure> tabs;

    public List<ItemConfigure> getTabs() {
        return tabs;
    }
}
