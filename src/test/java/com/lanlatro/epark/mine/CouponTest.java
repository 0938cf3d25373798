/*
 * Checks the coupon and discount screens for the logged-in demo user. The coupon list opened from
 * the mine tab shows the user's coupons. In select mode, tapping a coupon's use button returns
 * that coupon and the coupon count with RESULT_OK. The discount list shows the user's discount and
 * has no use button.
 */
package com.lanlatro.epark.mine;

import static com.lanlatro.epark.Stand.await;
import static com.lanlatro.epark.Stand.find;
import static com.lanlatro.epark.Stand.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.mine.ui.activity.DiscountActivity;

import org.junit.Test;

public class CouponTest extends MineBase {

    @Test
    public void couponsListTheUsersCoupons() {
        login();
        Activity coupons = openItem(openMine(), "优惠券");
        await(coupons, "路内停车2元券");
        await(coupons, "通用5元券");
        await(coupons, "5.00元");
    }

    @Test
    public void selectModeReturnsTheChosenCoupon() {
        login();
        // Passing extra_price opens the coupon screen in select mode for a 20.00 price.
        Intent intent = new Intent(host, CouponSubActivity.class).putExtra("extra_price", "20.00");
        Activity coupons = Stand.open(intent);
        // The use button is found inside the row that shows this coupon's name.
        row(coupons, "通用5元券").findViewById(R.id.item_coupon_use).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        ResCouponEntity chosen = (ResCouponEntity) shadowOf(coupons).getResultIntent().getSerializableExtra("result_coupon");
        assertEquals("CP0002", chosen.couponno);
        // The result also carries the user's coupon count, which is 2 here.
        assertEquals(2, shadowOf(coupons).getResultIntent().getIntExtra("result_coupon_count", 0));
    }

    @Test
    public void discountsListTheUsersDiscounts() {
        login();
        Activity discounts = openItem(openMine(), "优惠金");
        assertEquals(DiscountActivity.class, discounts.getClass());
        await(discounts, "新用户优惠金");
        await(discounts, "10.00元");
        // Discounts have no use button, so no view shows that text.
        assertNull(find(discounts.getWindow().getDecorView(), "使用"));
    }
}
