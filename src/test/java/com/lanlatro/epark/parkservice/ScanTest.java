package com.lanlatro.epark.parkservice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.ui.activity.ScanActivity;
import com.lanlatro.epark.parking.ui.activity.ScanParkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScanTest extends ParkBase {

    @Test
    public void scannedBerthShowsItsStateAndTheFeeOfTheChosenTime() {
        ActivityController<ScanParkDetailActivity> detail = scan("100102");
        Activity page = detail.get();
        Stand.await(() -> "2.00元".equals(text(page, R.id.tx_scan_detail_money).getText().toString()));
        assertEquals("人民西路 100102号泊位", text(page, R.id.tx_park_order_loc).getText().toString());
        assertEquals("收费员：王师傅", text(page, R.id.tx_park_order_employee).getText().toString());
        assertEquals("鲁C12345", text(page, R.id.tx_plate_num).getText().toString());
        assertEquals("小型车", text(page, R.id.tx_plate_type).getText().toString());

        page.findViewById(R.id.scan_ponit_two).performClick();
        Stand.await(() -> "4.00元".equals(text(page, R.id.tx_scan_detail_money).getText().toString()));
    }

    @Test
    public void unknownBerthIsRefused() {
        Activity page = scan("999999").get();
        Stand.await(() -> page.findViewById(R.id.scan_detail_no_data).getVisibility() == View.VISIBLE);
        assertEquals("泊位不存在", text(page, R.id.list_no_data_text).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ll_submit).getVisibility());
    }

    /** Types the code into the scan page's scanner; returns the berth page it opens. */
    private ActivityController<ScanParkDetailActivity> scan(String code) {
        Activity scanPage = Stand.open(new Intent(host, ScanActivity.class));
        text(scanPage, R.id.scan_code).setText(code);
        scanPage.findViewById(R.id.scan_code_ok).performClick();
        return Robolectric.buildActivity(ScanParkDetailActivity.class, Stand.next(scanPage)).setup();
    }
}
