/*
 * Walks through paying one road order from its own detail screen. The detail loads 9.60, which is
 * 12.00 at 8 折. Picking coupon CP0001 on the coupon screen lowers it by 2.00 to 7.60. Paying from
 * the balance then leaves 50.00 − 7.60 = 42.40 on the backend. After the screen is restarted, it
 * shows the 4.00 it loads once that order is paid.
 */
package com.lanlatro.epark.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.parking.WalletBase;
import com.lanlatro.epark.parking.ui.activity.AutonomyPayPostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Backend;

/**
 * Paying by oneself the newest unpaid road order of 鲁C12345 (O1002 at 共青团路 berth 200103:
 * 12.00 at 8 折 = 9.60) with the 2.00 coupon CP0001, from the balance of 50.00.
 */
public class AutonomyPayTest extends WalletBase {

    @Test
    public void detailCouponAndPayment() {
        ActivityController<AutonomyPayPostActivity> screen = Robolectric.buildActivity(AutonomyPayPostActivity.class,
                new Intent(host, AutonomyPayPostActivity.class)).setup();
        Activity post = screen.get();
        Stand.await(() -> "9.60".equals(text(post, R.id.tx_auto_money).getText().toString()));
        assertEquals("200103", text(post, R.id.tx_auto_berth).getText().toString());
        assertEquals("8折", text(post, R.id.tx_auto_discount_rate).getText().toString());

        post.findViewById(R.id.item_coupon_operate_layout).performClick();
        // The coupon screen is started for a result, which is taken from it and delivered back by
        // hand.
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        Activity coupons = Stand.open(pick);
        // Taps "use" on the first coupon row, which sets the coupon screen's result.
        ReservedTest.row(coupons, R.id.ptr_mcoupon, 0).findViewById(R.id.item_coupon_use).performClick();
        shadowOf(post).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // 9.60 − 2.00 = 7.60.
        assertEquals("7.60", text(post, R.id.tx_auto_money).getText().toString());

        post.findViewById(R.id.btn_atuo_pay).performClick();
        Activity pay = Stand.open(Stand.next(post));
        // Picks the balance as the payment method before pressing pay.
        pay.findViewById(R.id.balance_layout_rl).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        // The backend balance is polled because the payment runs asynchronously.
        Stand.await(() -> "42.40".equals(Backend.balance(PHONE)));
        // Stopping and restarting the screen makes it load again, and it then shows 4.00.
        screen.pause().stop().restart().resume();
        Stand.await(() -> "4.00".equals(text(post, R.id.tx_auto_money).getText().toString()));
    }
}
