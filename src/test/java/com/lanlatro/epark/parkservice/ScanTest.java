/*
 * Exercises scan-to-pay for a roadside berth. A code typed into the scan page opens the berth
 * page, and a longer paid time raises the fee. Paying from the balance leads to the result page,
 * and the resumed berth page then shows the stay running. An unknown code gets the no-data view.
 * scan builds the berth page through an ActivityController so it can be paused and resumed later.
 */
package com.lanlatro.epark.parkservice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.ui.activity.PayResultActivity;
import com.lanlatro.epark.parking.ui.activity.ScanActivity;
import com.lanlatro.epark.parking.ui.activity.ScanParkDetailActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend;

public class ScanTest extends ParkBase {

    @Test
    public void scannedBerthIsPaidForTheChosenTimeAndTheStayRuns() {
        ActivityController<ScanParkDetailActivity> detail = scan("100102");
        Activity page = detail.get();
        // text with an Activity argument is WalletBase's TextView overload, which is why getText
        // is called here.
        Stand.await(() -> "2.00元".equals(text(page, R.id.tx_scan_detail_money).getText().toString()));
        assertEquals("人民西路 100102号泊位", text(page, R.id.tx_park_order_loc).getText().toString());
        assertEquals("收费员：王师傅", text(page, R.id.tx_park_order_employee).getText().toString());
        assertEquals("鲁C12345", text(page, R.id.tx_plate_num).getText().toString());
        assertEquals("小型车", text(page, R.id.tx_plate_type).getText().toString());

        page.findViewById(R.id.scan_ponit_two).performClick();
        // Choosing the second time point raises the fee from 2.00 to 4.00 yuan.
        Stand.await(() -> "4.00元".equals(text(page, R.id.tx_scan_detail_money).getText().toString()));
        page.findViewById(R.id.btn_scan_detail_submit).performClick();
        Activity pay = Stand.open(Stand.next(page));
        assertEquals("路边停车-人民西路 100102号泊位", text(pay, R.id.address_tv).getText().toString());
        Stand.await(() -> "50.00元".equals(text(pay, R.id.balance_money_tv).getText().toString()));
        // The balance row is chosen before paying, and the 4.00 fee fits within 50.00.
        pay.findViewById(R.id.balance_layout_rl).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        AlertDialog answer = Stand.await(() -> ShadowDialog.getLatestDialog() instanceof PubDialogHelper.PromptDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PayResultActivity.class.getName(), Stand.next(pay).getComponent().getClassName());
        // 50.00 less the 4.00 paid leaves 46.00.
        assertEquals("46.00", Backend.balance(PHONE));

        // Resuming the berth page lets it read the berth again and show the running stay, with the
        // submit row hidden.
        detail.pause().resume();
        Stand.await(() -> text(page, R.id.tx_order_going_tips).getText().toString().startsWith("鲁C12345 停车中，已预付至"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_submit).getVisibility());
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
        // The intent the scan page started is built into a controller rather than opened, so the
        // caller can drive its lifecycle.
        return Robolectric.buildActivity(ScanParkDetailActivity.class, Stand.next(scanPage)).setup();
    }
}
