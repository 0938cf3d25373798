package com.lanlatro.epark.mine;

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
        CouponSubActivity.to(host);
        Activity coupons = Stand.open(Stand.next(host));
        await(coupons, "路内停车2元券");
        await(coupons, "通用5元券");
        await(coupons, "5.00元");
    }

    @Test
    public void selectModeReturnsTheChosenCoupon() {
        login();
        Intent intent = new Intent(host, CouponSubActivity.class).putExtra("extra_price", "20.00");
        Activity coupons = Stand.open(intent);
        row(coupons, "通用5元券").findViewById(R.id.item_coupon_use).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        ResCouponEntity chosen = (ResCouponEntity) shadowOf(coupons).getResultIntent().getSerializableExtra("result_coupon");
        assertEquals("CP0002", chosen.couponno);
        assertEquals(2, shadowOf(coupons).getResultIntent().getIntExtra("result_coupon_count", 0));
    }

    @Test
    public void discountsListTheUsersDiscounts() {
        login();
        Activity discounts = Stand.open(new Intent(host, DiscountActivity.class));
        await(discounts, "新用户优惠金");
        await(discounts, "10.00元");
        assertNull(find(discounts.getWindow().getDecorView(), "使用"));
    }
}
