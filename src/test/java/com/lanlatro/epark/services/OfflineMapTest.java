package com.lanlatro.epark.services;

import static com.lanlatro.epark.Stand.await;

import com.lanlatro.epark.mine.MineBase;
import com.lanlatro.epark.near.ui.activity.OfflineMapActivity;

import org.junit.Test;

/**
 * 离线地图 from the mine tab: the map SDK stand-in holds no city packages.
 */
public class OfflineMapTest extends MineBase {

    @Test
    public void opensFromTheMineTabAndShowsNoPackages() {
        OfflineMapActivity map = openItem(openMine(), "离线地图");
        await(map, "离线地图");
        await(map, "暂无数据");
    }
}
