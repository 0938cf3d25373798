/*
 * Drives the car-care service from its leaflet to a store's detail. A ResCarServicesInfo with id
 * CS2 opens the leaflet, and its button starts the store list. The first row opens the detail,
 * whose phone and navigation buttons are checked only by the intents they start. Each screen is
 * opened from the intent the previous one started, so the steps must run in this order.
 */
package com.lanlatro.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.WalletBase;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.trinity.home.ui.activity.CarServicesLeafletActivity;

import org.junit.Test;

/**
 * The stores of the service 保养维修 (CS2) near the app's default place in 淄川, from its leaflet.
 */
public class CarLifeTest extends WalletBase {

    @Test
    public void storesNearTheLocationAndAStoresDetail() {
        // Both location permissions are granted before any screen opens, because the first row is
        // then expected to be the nearest store with a distance in metres.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ResCarServicesInfo service = new ResCarServicesInfo();
        service.id = "CS2";
        service.title = "保养维修";
        // The service goes in the "data" extra, the same key CarServicesTest finds on the intent
        // that the car-services list starts.
        Activity leaflet = Stand.open(new Intent(host, CarServicesLeafletActivity.class).putExtra("data", service));
        leaflet.findViewById(R.id.car_services_leaflet_btn).performClick();
        Activity stores = Stand.open(Stand.next(leaflet));
        // ReservedTest's helpers wait for each row of the ptr_mcoupon list to be shown, since the
        // stores arrive after the screen opens.
        View nearest = ReservedTest.row(stores, R.id.ptr_mcoupon, 0);
        assertEquals("淄川快修店", ReservedTest.text(nearest, R.id.item_car_life_name));
        assertTrue(ReservedTest.text(nearest, R.id.item_car_life_distance).endsWith("m"));
        assertEquals("张店汽修中心", ReservedTest.text(ReservedTest.row(stores, R.id.ptr_mcoupon, 1), R.id.item_car_life_name));

        nearest.performClick();
        Activity detail = Stand.open(Stand.next(stores));
        assertEquals("09:00-17:30", text(detail, R.id.tx_time).getText().toString());
        detail.findViewById(R.id.tx_car_life_tel).performClick();
        assertEquals("tel:0533-5556666", Stand.next(detail).getDataString());
        detail.findViewById(R.id.tx_start_nav).performClick();
        // Only the destination part of the navigation intent is matched: the store's latitude and
        // longitude, and its name.
        assertTrue(Stand.next(detail).getDataString().contains("destination=latlng:36.645,117.968|name:淄川快修店"));
    }
}
