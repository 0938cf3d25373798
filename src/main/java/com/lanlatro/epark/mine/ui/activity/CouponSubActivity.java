/*
 * Opens the coupon list by adding CouponFragment.get() into coupon_container. to() puts no extras
 * on the intent, so when opened that way the fragment finds none.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.ui.fragment.CouponFragment;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * The coupon screen: hosts CouponFragment, which reads this screen's extras (select mode).
 */
public class CouponSubActivity extends BasisActivity<BasePresenter> {

    public static void to(Activity activity) {
        activity.startActivity(new Intent(activity, CouponSubActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_sub;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.coupon_title, this, null);
        // The fragment goes in during initView, after the title is set up.
        getSupportFragmentManager().beginTransaction().add(R.id.coupon_container, CouponFragment.get()).commit();
    }
}
