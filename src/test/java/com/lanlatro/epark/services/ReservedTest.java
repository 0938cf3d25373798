/*
 * Follows one reservation from start to end. The reserve screen lists three berths, and a search
 * for 般阳 narrows them to berth 300101. The apply screen books 30 minutes and starts
 * ReservedCountActivity, whose plate and countdown are checked. The records list shows the booking
 * as 预约中, and as 已结束 once it is ended. The static row and text helpers are shared with CarLifeTest
 * and CarServicesTest.
 */
package com.lanlatro.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.WalletBase;
import com.lanlatro.epark.parking.ui.activity.RefreshReservedRecordActivity;
import com.lanlatro.epark.parking.ui.activity.ReservedCountActivity;
import com.lanlatro.epark.parking.ui.activity.ReservedStopActivity;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reserved parking as the seed's user 13800000000 (plate 鲁C12345): berths 100101, 100102 (人民西路)
 * and 300101 (般阳路) can be reserved.
 */
public class ReservedTest extends WalletBase {

    @Test
    public void searchReserveCountdownEndAndRecords() {
        Activity stop = Stand.open(new Intent(host, ReservedStopActivity.class));
        RecyclerView berths = ((PullToRefreshRecyclerView) stop.findViewById(R.id.ptr_coupon_stop)).getRefreshableView();
        // Waits until the adapter holds the seed's three reservable berths before anything else is
        // checked.
        Stand.await(() -> berths.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, stop.findViewById(R.id.rl_viewpager).getVisibility());
        stop.findViewById(R.id.ll_reserved_search).performClick();
        Activity search = Stand.open(Stand.next(stop));
        text(search, R.id.et_reserved_search).setText("般阳");
        // The search results load after the text changes, so row() waits for the first result
        // instead of reading it at once.
        View berth = row(search, R.id.ptr_coupon_search, 0);
        assertEquals("般阳路 300101", text(berth, R.id.item_reserved_place));
        berth.performClick();

        Activity apply = Stand.open(Stand.next(search));
        assertEquals("泊位 300101（新能源泊位）", text(apply, R.id.tx_reserved_berth).getText().toString());
        // The apply screen's list is awaited so that its content is in place before the 30-minute
        // option and the apply button are pressed.
        Stand.await(() -> ((RecyclerView) apply.findViewById(R.id.rv_reserved_apply)).getChildAt(0));
        apply.findViewById(R.id.rb_reserved_30).performClick();
        apply.findViewById(R.id.btn_to_apply).performClick();
        Intent countIntent = Stand.next(apply);
        assertEquals(ReservedCountActivity.class.getName(), countIntent.getComponent().getClassName());
        Activity count = Stand.open(countIntent);
        Stand.await(() -> "鲁C12345".equals(text(count, R.id.tx_car_num).getText().toString()));
        // The pattern accepts 00:30:00, or 00:29:50 to 00:29:59, so up to about ten seconds of
        // ticking before the read still passes.
        assertTrue(text(count, R.id.tx_reserved_counting_time).getText().toString().matches("00:(30:00|29:5\\d)"));

        // The records screen is opened while the countdown screen is still live, so the newest
        // record at row 0 must still be 预约中.
        Activity records = Stand.open(new Intent(host, RefreshReservedRecordActivity.class));
        assertEquals("预约中", text(row(records, R.id.ptr_mcoupon, 0), R.id.item_reserved_status));

        count.findViewById(R.id.btn_end_reserved).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stand.await(count::isFinishing);
        awaitToast("预约已结束");
        // A new records screen is opened rather than reusing the first one, so its list is loaded
        // after the reservation ended.
        Activity again = Stand.open(new Intent(host, RefreshReservedRecordActivity.class));
        assertEquals("已结束", text(row(again, R.id.ptr_mcoupon, 0), R.id.item_reserved_status));
    }

    /** The row at the position once the list shows it. */
    static View row(Activity a, int listId, int position) {
        RecyclerView list = ((PullToRefreshRecyclerView) a.findViewById(listId)).getRefreshableView();
        return Stand.await(() -> list.getChildAt(position));
    }

    /**
     * The view under id is cast to TextView; if no view has that id, getText throws a
     * NullPointerException.
     */
    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
