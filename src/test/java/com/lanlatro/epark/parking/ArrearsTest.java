/*
 * Drives the arrears list for PHONE through its pay page. openArrears opens the list from host and
 * keeps its controller, so backToList can pause and resume it. The list view has one extra child
 * before the arrear rows, which is why text and the child counts are offset by one. pay picks the
 * balance or the first channel, presses pay, confirms the prompt dialog and returns its message.
 * The tests pay one ticked arrear from the balance, leave a channel payment unpaid until Billing
 * marks it paid, and pay one arrear from its detail screen.
 */
package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.arrears.ui.activity.RefreshBackRecordingActivitySub;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.parking.ui.activity.PayResultActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Backend;
import stubserver.Billing;

/**
 * Arrears of the user's plate 鲁C12345 (O1001 4.00, O1002 9.60): tick and pay by balance, pay one
 * from its detail; a WeChat payment stays unpaid until its channel reports it.
 */
public class ArrearsTest extends WalletBase {
    /**
     * Kept so the list can be paused and resumed, which makes it reload.
     */
    private ActivityController<RefreshBackRecordingActivitySub> arrears;

    /**
     * rows is the number of arrears expected, and the list also holds one extra child before them.
     */
    private ListView openArrears(int rows) {
        // Starts the arrears screen from host, and Stand.next takes the intent it started.
        AppFunctionUtil.swithNativePage(host, MainItemInfo.MAIN_ITEM_TYPE_BACK);
        arrears = Robolectric.buildActivity(RefreshBackRecordingActivitySub.class, Stand.next(host)).setup();
        ListView list = ((PullToRefreshListView) arrears.get().findViewById(R.id.stop_ptr_listview)).getRefreshableView();
        Stand.await(() -> list.getChildCount() == rows + 1);
        return list;
    }

    /**
     * row counts arrears from 0, and the +1 skips the extra first child, so row 0 is child 1.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row + 1).findViewById(id)).getText().toString();
    }

    /** Chooses the way to pay on the pay page and confirms the server's answer. */
    static String pay(Activity page, boolean balance) {
        if (balance) {
            page.findViewById(R.id.balance_layout_rl).performClick();
        } else {
            RecyclerView channels = page.findViewById(R.id.pay_recycler_view);
            // The channel list loads asynchronously, so the test waits until its first row is
            // bound.
            Stand.await(() -> channels.findViewHolderForAdapterPosition(0) != null);
            channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        page.findViewById(R.id.pay_btn).performClick();
        // Returns the showing prompt dialog once there is one; returning null keeps await waiting.
        AlertDialog answer = Stand.await(() -> ShadowDialog.getLatestDialog() instanceof PubDialogHelper.PromptDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        String msg = ((TextView) answer.findViewById(android.R.id.message)).getText().toString();
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work started by the positive button, such as finishing the page, run
        // before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return msg;
    }

    /** Back on the list: it reloads a second after it shows again. */
    private void backToList() {
        // Pausing and resuming the list has the same effect as returning to it.
        arrears.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tickedArrearsPaidByBalanceLeaveTheList() {
        ListView list = openArrears(2);
        // The total adds both arrears: 4.00 + 9.60 = 13.60.
        assertEquals("共2笔欠费，合计：13.60元", ((TextView) arrears.get().findViewById(R.id.tx_back_total)).getText().toString());
        assertEquals("人民西路", text(list, 0, R.id.tx_berth_place));
        // Child 1 is the first arrear, O1001 at 4.00, so ticking it selects 4.00.
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        assertEquals("已选1条，合计：4.00元", ((TextView) arrears.get().findViewById(R.id.tx_total)).getText().toString());

        arrears.get().findViewById(R.id.btn_submit).performClick();
        // The submit button starts the pay page, which opens with the ticked amount.
        Activity page = Stand.open(Stand.next(arrears.get()));
        assertEquals("4.00元", ((TextView) page.findViewById(R.id.pay_money_tv)).getText().toString());
        assertEquals("支付成功", pay(page, true));
        assertTrue(page.isFinishing());
        // The balance drops from 50.00 by 4.00.
        assertEquals("46.00", Backend.balance(PHONE));

        backToList();
        // One arrear plus the extra child is left, and the remaining row is the 9.60 one.
        Stand.await(() -> list.getChildCount() == 2);
        assertEquals("共青团路", text(list, 0, R.id.tx_berth_place));
    }

    @Test
    public void weChatPaymentStaysUnpaidUntilTheChannelReportsIt() {
        ListView list = openArrears(2);
        // checkAll ticks both arrears, so the order is for 13.60.
        arrears.get().findViewById(R.id.checkAll).performClick();
        arrears.get().findViewById(R.id.btn_submit).performClick();
        // Paying through a channel only creates an order, so the balance stays at 50.00.
        assertEquals("订单已创建，等待支付", pay(Stand.open(Stand.next(arrears.get())), false));
        assertEquals("50.00", Backend.balance(PHONE));

        backToList();
        Stand.settle();
        // Both arrears plus the extra child are still listed.
        assertEquals(3, list.getChildCount());
        // Marks the last recharge for PHONE as paid, as the channel's report would.
        assertTrue(Billing.markPaid(Backend.lastRechargeId(PHONE)));
        backToList();
        // After the reload, the stopDetail_linear view becomes visible; the test expects this only
        // once the payment has been reported.
        Stand.await(() -> arrears.get().findViewById(R.id.stopDetail_linear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void oneArrearPaidFromItsDetail() {
        ListView list = openArrears(2);
        // Child 2, at position 2, is the second arrear (9.60); the positions count the extra
        // child.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Activity detail = Stand.open(Stand.next(arrears.get()));
        Stand.await(() -> "共青团路".equals(((TextView) detail.findViewById(R.id.backde_place)).getText().toString()));
        assertEquals("9.60元", ((TextView) detail.findViewById(R.id.backde_price)).getText().toString());

        detail.findViewById(R.id.backde_btn).performClick();
        // The detail starts the pay page for a result, so the intent is taken from that
        // started-for-result record.
        Intent toPay = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity page = Stand.open(toPay);
        assertEquals("支付成功", pay(page, true));
        assertEquals(PayResultActivity.class.getName(), Stand.next(page).getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Robolectric does not pass the result back by itself; delivering RESULT_OK makes the
        // detail finish.
        shadowOf(detail).receiveResult(toPay, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        // The balance drops from 50.00 by 9.60.
        assertEquals("40.40", Backend.balance(PHONE));
    }
}
