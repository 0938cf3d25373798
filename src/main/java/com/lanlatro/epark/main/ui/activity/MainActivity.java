/*
 * Builds on the shared main screen so that initReq starts a permission check through
 * MainActivityPermissionsDispatcher. The callbacks below show a message when location or storage
 * is refused, and permission results are passed back to the dispatcher.
 */
package com.lanlatro.epark.main.ui.activity;

import android.support.annotation.NonNull;

import permissions.dispatcher.PermissionRequest;

/**
 * This flavour's main screen: asks for location when it opens.
 */
public class MainActivity extends com.lanlatro.epark.trinity.main.ui.activity.MainActivity {

    @Override
    public void initReq() {
        // The dispatcher runs getPermission if the permission is already granted; otherwise it
        // requests it.
        MainActivityPermissionsDispatcher.getPermissionWithCheck(this);
    }

    void getPermission() {
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        // Goes straight on with the system request and explains nothing first.
        request.proceed();
    }

    void showDeniedForCallPhone() {
        showMsg("未获得定位权限，无法查找附近车场");
    }

    void showNeverAskForPhoneCall() {
        showMsg("请在系统设置中开启定位权限");
    }

    void getStoragePermission() {
    }

    void showRationaleForStorage(PermissionRequest request) {
        request.proceed();
    }

    void showDeniedForStorage() {
        showMsg("未获得存储权限");
    }

    void showNeverAskForStorage() {
        showMsg("请在系统设置中开启存储权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the dispatcher decides by requestCode which callback to run.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
