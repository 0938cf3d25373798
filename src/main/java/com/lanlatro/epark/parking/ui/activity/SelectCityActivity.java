/*
 * Shows the city this build is configured for once the location permission is granted, and hands
 * that city back to the caller when tapped. initReq asks the permissions dispatcher to check the
 * permission. On a grant, getPermission starts locating and fills the current-city text; a refusal
 * only shows a message. The dispatcher reaches those callbacks only because
 * onRequestPermissionsResult forwards the answer to it.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.LocationHelper;
import com.lanlatro.epark.util.AppUiUtil;

import permissions.dispatcher.PermissionRequest;

/**
 * The city page: with the location known it shows the current city (this flavour serves one);
 * tapping it chooses it (RESULT_OK with extra "city").
 */
public class SelectCityActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("选择城市", this, null);
    }

    @Override
    public void initReq() {
        SelectCityActivityPermissionsDispatcher.getPermissionWithCheck(this);
    }

    /**
     * The city text comes from BuildConfig, not from the located position; startLoc only begins
     * locating.
     */
    void getPermission() {
        LocationHelper.getInstance().startLoc();
        ((TextView) findViewById(R.id.tv_city_current)).setText(BuildConfig.App_City_Name);
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        // Goes straight on with the system permission request without showing an explanation
        // first.
        request.proceed();
    }

    void showDeniedForCallPhone() {
        showMsg("未获得定位权限，无法获取当前城市");
    }

    void showNeverAskForPhoneCall() {
        showMsg("请在系统设置中开启定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher would never learn the user's answer, so neither
        // getPermission nor the refusal messages would run.
        SelectCityActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onClick(View v) {
        CharSequence city = ((TextView) v).getText();
        // The text is set only in getPermission, so while it is empty a tap returns nothing and
        // the page stays open.
        if (city.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("city", city.toString()));
            finish();
        }
    }
}
