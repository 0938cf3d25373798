/*
 * Runs a charging session. enter() opens the scan page through HomePresenter.toCharging, types a
 * pile code and submits it. For pile 80010001, the detail page shows power and service price;
 * applying starts ChargingActivity and finishes both the detail and the entry screen. The live
 * page is followed to 30% and ended through its confirm dialog. An unknown code gives a toast and
 * starts nothing.
 */
package com.lanlatro.epark.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.WalletBase;
import com.lanlatro.epark.trinity.home.ui.activity.ChargingActivity;
import com.lanlatro.epark.parking.ui.activity.ScanActivity;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Charging at the seed's pile 80010001 (60 kW) from the quick-charge entry, as user 13800000000.
 */
public class ChargingTest extends WalletBase {

    @Test
    public void pileDetailApplyFollowTheSessionAndEnd() {
        Activity entry = enter("80010001");
        Intent detailIntent = Stand.next(entry);
        Activity detail = Stand.open(detailIntent);
        assertEquals("60kW", text(detail, R.id.tx_charge_power).getText().toString());
        assertEquals("0.40元/度", text(detail, R.id.tx_charge_price_service).getText().toString());
        detail.findViewById(R.id.apply_charge_btn).performClick();
        // Waiting for the button to read 连接中 makes sure the apply step has run before the next
        // started intent is read below.
        Stand.await(() -> "连接中".equals(text(detail, R.id.apply_charge_btn).getText().toString()));

        Intent charging = Stand.next(detail);
        assertEquals(ChargingActivity.class.getName(), charging.getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // Robolectric does not deliver a result between these activities by itself, so the
        // detail's RESULT_OK is fed to the entry by hand; the entry is expected to finish on it.
        shadowOf(entry).receiveResult(detailIntent, Activity.RESULT_OK, null);
        assertTrue(entry.isFinishing());

        Activity live = Stand.open(charging);
        Stand.await(() -> "30%".equals(text(live, R.id.fast_charge_electric_quantity).getText().toString()));
        // The session has run only a few seconds at this point, so the elapsed time still reads
        // 00:00:0 followed by one digit.
        assertTrue(text(live, R.id.fast_charge_consuming_time).getText().toString().startsWith("00:00:0"));
        live.findViewById(R.id.fast_charge_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stand.await(live::isFinishing);
        awaitToast("充电已结束");
    }

    @Test
    public void anUnknownPileIsRefused() {
        Activity entry = enter("80019999");
        awaitToast("充电桩不存在");
        // After the refusal, no activity may have been started from the entry screen.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    /** The charging entry (no session yet: the scan page takes the pile code), code typed and sent. */
    private Activity enter(String code) {
        HomePresenter.toCharging(null, host);
        Activity screen = Stand.open(Stand.next(host));
        assertEquals(ScanActivity.class, screen.getClass());
        // The code field is awaited because it is not yet there when the scan page first opens.
        Stand.await(() -> screen.findViewById(R.id.charge_group_edit_text));
        text(screen, R.id.charge_group_edit_text).setText(code);
        screen.findViewById(R.id.apply_charge_btn).performClick();
        return screen;
    }
}
