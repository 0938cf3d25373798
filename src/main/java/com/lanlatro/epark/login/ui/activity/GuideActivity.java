/*
 * First-start guide that requests permissions through the PermissionsDispatcher helper as soon as
 * the view is set up. It returns RESULT_OK only when the start button is pressed. The helper
 * routes the rationale, denial and never-ask callbacks, and the permission result callback must
 * forward to it.
 */
package com.lanlatro.epark.login.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * First-start guide: asks for storage and location, then hands back to the launch screen with
 * RESULT_OK.
 */
public class GuideActivity extends BasisActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by back press does not set RESULT_OK, so the caller gets
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
        GuideActivityPermissionsDispatcher.getPermissionWithCheck(this);
    }

    /**
     * Reached through the dispatcher helper; does nothing here.
     */
    void getPermission() {
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        // The request proceeds at once, without showing a rationale.
        request.proceed();
    }

    void showDeniedForCallPhone() {
        showMsg("未获得存储和定位权限，部分功能将无法使用");
    }

    void showNeverAskForPhoneCall() {
        showMsg("请在系统设置中开启存储和定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GuideActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
