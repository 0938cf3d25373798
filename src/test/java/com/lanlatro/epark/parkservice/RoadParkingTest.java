/*
 * Checks the roadside parking screens. Each of the road menu's four entries must start its own
 * activity. ParkingActivity must show the stay that Backend.enter opens at berth 100101, and it
 * must send a typed berth code, or the scan button, to the right activity. The page helper waits
 * for a pager's first view so its fields can be read.
 */
package com.lanlatro.epark.parkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.arrears.ui.activity.RefreshBackRecordingActivitySub;
import com.lanlatro.epark.parking.ui.activity.RefreshPayForOtherRecordingActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshStopRecordingActivity;
import com.lanlatro.epark.parking.ui.activity.ScanActivity;
import com.lanlatro.epark.parking.ui.activity.ScanParkDetailActivity;
import com.lanlatro.epark.trinity.home.ui.activity.ParkingActivity;
import com.lanlatro.epark.util.AppFunctionUtil;

import org.junit.Test;

import stubserver.Backend;

public class RoadParkingTest extends ParkBase {

    @Test
    public void roadMenuOpensItsEntries() {
        AppFunctionUtil.toParking(host);
        Activity menu = Stand.open(Stand.next(host));
        Object[][] entries = {{R.id.rl_pay_back, RefreshBackRecordingActivitySub.class}, {R.id.rl_pay_others, RefreshPayForOtherRecordingActivity.class},
                {R.id.rl_to_park, ParkingActivity.class}, {R.id.rl_stop_record, RefreshStopRecordingActivity.class}};
        // Each entry pairs a view id with the activity its click should start.
        for (Object[] entry : entries) {
            menu.findViewById((int) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), Stand.next(menu).getComponent().getClassName());
            // Settling after each click lets the posted re-enable of bound clicks run. Without it,
            // the next entry's click would be ignored.
            Stand.settle();
        }
    }

    @Test
    public void stayInProgressIsShownAndABerthIsParkedAtByCode() {
        Backend.enter("road", "鲁C12345", "100101");
        Activity parking = Stand.open(new Intent(host, ParkingActivity.class));
        Stand.await(() -> parking.findViewById(R.id.nested_top_layout).getVisibility() == View.VISIBLE);
        View top = page(parking, R.id.parking_pager_top), bottom = page(parking, R.id.parking_pager_bottom);
        assertEquals("人民西路 100101号泊位", text(top, R.id.park_top_name));
        // Only the end of the text is fixed, because the entry time before it depends on when the
        // stay was opened.
        assertTrue(text(top, R.id.park_top_time).endsWith("入场，已停30分"));
        assertEquals("鲁C12345", text(bottom, R.id.park_top_name));
        assertEquals("当前费用2.00元", text(bottom, R.id.park_top_time));
        assertEquals("钱包余额50.00元，离场自动扣费", text(parking.getWindow().getDecorView(), R.id.parking_balance_enough_tv));

        // text with an Activity argument resolves to WalletBase's TextView overload, so the code
        // can be typed in. ParkBase's View overload returns a String.
        text(parking, R.id.scan_code).setText("200103");
        parking.findViewById(R.id.scan_code_ok).performClick();
        Intent berth = Stand.next(parking);
        assertEquals(ScanParkDetailActivity.class.getName(), berth.getComponent().getClassName());
        // The berth page receives the typed code under the berthcode extra.
        assertEquals("200103", berth.getStringExtra("berthcode"));
        parking.findViewById(R.id.scan_open).performClick();
        assertEquals(ScanActivity.class.getName(), Stand.next(parking).getComponent().getClassName());
    }

    private static View page(Activity a, int pagerId) {
        ViewPager pager = a.findViewById(pagerId);
        return Stand.await(() -> pager.getChildAt(0));
    }
}
