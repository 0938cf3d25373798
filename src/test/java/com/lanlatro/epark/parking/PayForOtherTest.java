/*
 * Drives the pay-for-another-plate flow in one chain: search by plate, open the unpaid order, try
 * the wallet balance, fall back to WeChat, mark the recharge paid through Billing, then read the
 * history. Each step acts on the screen the step before it started, so the calls must run in this
 * order.
 */
package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.ui.activity.RefreshPayForOtherRecordingActivity;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Test;

import stubserver.Backend;
import stubserver.Billing;

/**
 * Pay for others: another plate's unpaid order (鲁C88888, 60.00) is found by plate and paid; the
 * balance (50.00) is too little, WeChat stays unpaid until its channel reports it, then the order
 * shows in the history.
 */
public class PayForOtherTest extends WalletBase {

    @Test
    public void anotherPlatesOrderPaidThroughWeChat() {
        Activity screen = Stand.open(new Intent(host, RefreshPayForOtherRecordingActivity.class));
        text(screen, R.id.et_pay_other_plate).setText("鲁C88888");
        screen.findViewById(R.id.btn_pay_other_search).performClick();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.ptr_pay_other)).getRefreshableView();
        // The order row is the list's second child. Waiting for two children means the search
        // reply has been bound, and index 1 is also the position and id passed to
        // performItemClick.
        Stand.await(() -> list.getChildCount() == 2);
        assertEquals("待缴60.00元", ((TextView) list.getChildAt(1).findViewById(R.id.tx_record_money)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity page = Stand.open(Stand.next(screen));
        page.findViewById(R.id.balance_layout_rl).performClick();
        awaitToast("余额不足，请选择其他支付方式");
        assertEquals("订单已创建，等待支付", ArrearsTest.pay(page, false));
        // The WeChat order has only been created, so the server balance is still the seed's 50.00,
        // which is short of the 60.00 owed.
        assertEquals("50.00", Backend.balance(PHONE));
        // The payment is settled through the recharge id the server recorded last. The history
        // below can show the order as paid only after this call.
        assertTrue(Billing.markPaid(Backend.lastRechargeId(PHONE)));

        screen.findViewById(R.id.head_right_text).performClick();
        Activity history = Stand.open(Stand.next(screen));
        RecyclerView rows = ((PullToRefreshRecyclerView) history.findViewById(R.id.ptr_record_stop)).getRefreshableView();
        Stand.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("已缴60.00元", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx_record_money)).getText().toString());
    }
}
