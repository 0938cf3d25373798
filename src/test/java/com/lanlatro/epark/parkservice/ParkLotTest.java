/*
 * Checks the lot page against a stay that Backend.enter opens in lot P1. It covers the nearby
 * list, the stay card with its lock and auto-pay switches, the search box and the navigation link.
 * openLotPage opens the page and clicks the pager's down arrow, and card waits for the card view.
 * The switch states are read again on a second page opened afresh.
 */
package com.lanlatro.epark.parkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.trinity.home.ui.activity.FastParkLotSubActivity;

import org.junit.Test;

import stubserver.Backend;

public class ParkLotTest extends ParkBase {

    @Test
    public void staysWithSwitchesNearbyLotsSearchAndNavigation() {
        Backend.enter("lot", "鲁C12345", "P1");
        Activity page = openLotPage();
        RecyclerView rows = rows(page, R.id.park_list_recycler_view);
        Stand.await(() -> rows.getChildCount() == 3);
        assertEquals("淄川汽车站停车场", text(rows.getChildAt(0), R.id.tv_near_park_name));
        // Address and distance share one view, separated by four spaces.
        assertEquals("淄川区般阳路12号    1.1km", text(rows.getChildAt(0), R.id.tv_near_park_address));
        assertEquals("119", text(rows.getChildAt(2), R.id.tv_near_park_empty));
        assertEquals("设充电桩4个", text(rows.getChildAt(2), R.id.hascharge));

        View card = card(page);
        assertEquals("鲁C12345", text(card, R.id.park_list_car_plate));
        assertEquals("3.00元", text(card, R.id.park_list_park_amount));
        assertEquals("人民公园停车场", text(card, R.id.park_list_address));
        assertEquals("钱包余额50.00元，离场自动扣费", text(page.getWindow().getDecorView(), R.id.parking_balance_enough_tv));

        card.findViewById(R.id.park_list_lock_switch).performClick();
        awaitToast("已锁车");
        card(page).findViewById(R.id.park_list_pay_switch).performClick();
        awaitToast("已开启自动支付");
        // The server's auto-pay flag for the user must read 1.
        assertEquals(1, Backend.autoPay(PHONE));
        // A freshly opened page can show both switches selected only by reading their state back
        // from the server.
        Activity again = openLotPage();
        assertTrue(card(again).findViewById(R.id.park_list_lock_switch).isSelected());
        assertTrue(card(again).findViewById(R.id.park_list_pay_switch).isSelected());

        EditText search = page.findViewById(R.id.park_lot_search);
        search.setText("万达");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search results reuse the same list, which is now narrowed to a single lot.
        Stand.await(() -> rows.getChildCount() == 1 && "万达广场地下停车场".equals(text(rows.getChildAt(0), R.id.tv_near_park_name)));
        rows.getChildAt(0).findViewById(R.id.layout_gps).performClick();
        // The origin is the default location and the destination is the lot's coordinates. Each
        // check stops at the bar that follows a coordinate pair.
        String nav = Stand.next(page).getData().toString();
        assertTrue(nav, nav.startsWith("baidumap://map/direction?mode=driving&origin=latlng:36.651227,117.974274|")
                && nav.contains("destination=latlng:36.79,118.06|"));
    }

    /**
     * Returns the page once its head layout is visible and the down arrow has been clicked, which
     * is the state every card check expects.
     */
    private Activity openLotPage() {
        FastParkLotSubActivity.to(host);
        Activity page = Stand.open(Stand.next(host));
        Stand.await(() -> page.findViewById(R.id.park_lot_head_layout).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.park_lot_pager_down_arraw).performClick();
        return page;
    }

    /**
     * Stand.await yields the pager's first child once the pager has one.
     */
    private static View card(Activity page) {
        ViewPager bottom = page.findViewById(R.id.park_list_pager_bottom);
        return Stand.await(() -> bottom.getChildAt(0));
    }
}
