/*
 * Extends the berth-code entry of ScanFragment with a scan button that opens ScanActivity. A click
 * goes through the camera permission check, and getPermission starts the scan page once the
 * permission is held. A denial only shows a toast, which points the user back to typing the berth
 * code.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.activity.ScanActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Road parking at a berth: its code typed in opens the berth page (as ScanFragment does), and
 * "scan" opens the scan page once the camera may be used.
 */
public class FastRoadFragment extends ScanFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base layout and its code entry are kept as they are. Only the scan button is shown
        // and wired.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        View scan = root.findViewById(R.id.scan_open);
        scan.setVisibility(View.VISIBLE);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked on each press, so a later grant opens the scan page.
                FastRoadFragmentPermissionsDispatcher.getPermissionWithCheck(FastRoadFragment.this);
            }
        });
        return root;
    }

    void getPermission() {
        startActivity(new Intent(getActivity(), ScanActivity.class));
    }

    void showRationaleForPermission(PermissionRequest request) {
        request.proceed();
    }

    void showDeniedForPermission() {
        // A single denial leaves the typed berth code as the way to park.
        Toast.makeText(getActivity(), "未获得相机权限，请输入泊位号停车", Toast.LENGTH_SHORT).show();
    }

    void showNeverAskForPermission() {
        Toast.makeText(getActivity(), "请在系统设置中开启相机权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher runs after the default handling, which lets a grant lead on to
        // getPermission.
        FastRoadFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
