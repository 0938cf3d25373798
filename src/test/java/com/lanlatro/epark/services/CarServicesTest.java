/*
 * Opens the car-services screen and waits for its list from the stub backend. It then taps the
 * first list row and the first banner page. For each tap it checks the intent that starts and the
 * click count that Backend records for that service id.
 */
package com.lanlatro.epark.services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.WalletBase;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.trinity.home.ui.activity.CarServicesActivity;

import org.junit.Test;

import stubserver.Backend;

/**
 * 车生活: the seed's 汽车美容 in the banner, 保养维修 and 精品洗车 in the list.
 */
public class CarServicesTest extends WalletBase {

    @Test
    public void bannerAndListFromTheServerATapCountsAndOpensTheLeaflet() {
        Activity screen = Stand.open(new Intent(host, CarServicesActivity.class));
        RecyclerView list = screen.findViewById(R.id.car_services_recycler_view);
        // The rows come from the server after the screen opens, so the second child is awaited
        // rather than read at once; getChildAt gives null until it exists.
        View second = Stand.await(() -> list.getChildAt(1));
        assertEquals("精品洗车", ReservedTest.text(second, R.id.item_car_services_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.car_services_banner).getVisibility());

        list.getChildAt(0).performClick();
        assertEquals("CS2", ((ResCarServicesInfo) Stand.next(screen).getSerializableExtra("data")).id);
        // The click count is awaited after the intent is checked, and it must be exactly 1, so a
        // single tap is counted once.
        Stand.await(() -> Backend.clicks("CS2") == 1);

        // The banner's first child is taken to be its ViewPager, and page 0 holds CS1, 汽车美容.
        ViewPager banner = (ViewPager) ((ViewGroup) screen.findViewById(R.id.car_services_banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals("汽车美容", ((ResCarServicesInfo) Stand.next(screen).getSerializableExtra("data")).title);
        Stand.await(() -> Backend.clicks("CS1") == 1);
    }
}
