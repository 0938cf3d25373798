/*
 * Handles quick charging from a typed pile code, with a flashlight toggle for reading the code. A
 * click sends the trimmed code to ChargePresenter.reqChargePile. The presenter's showChargeInfo
 * callback opens ChargeDetailActivity with the pile info for a result. A RESULT_OK from that
 * screen finishes the hosting activity. Turning the checkbox on goes through the camera permission
 * check before the torch is lit, and turning it off turns the torch off directly.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.entity.ResChargeInfo;
import com.lanlatro.epark.trinity.home.interfaces.FastChargeApplyContract;
import com.lanlatro.epark.trinity.home.model.FastChargeApplyModel;
import com.lanlatro.epark.trinity.home.presenter.ChargePresenter;
import com.lanlatro.epark.trinity.home.ui.activity.ChargeDetailActivity;
import com.lanlatro.epark.trinity.widget.GroupEditTextViewNew;

import permissions.dispatcher.PermissionRequest;

/**
 * Quick charge: the pile's code typed in (a known pile opens its detail, where charging is applied
 * for), and the flashlight for reading the code in the dark (camera permission). Once charging has
 * begun the hosting screen closes.
 */
public class FastChargeFragment extends BasisFragment<ChargePresenter> implements FastChargeApplyContract.IChargeView {
    ScrollView scrollView;
    Button btnParkApply;
    GroupEditTextViewNew groupEdit;
    TextView txTimeAllow;
    CheckBox cbLight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fast_charge;
    }

    @Override
    public void initPresenter() {
        // mContext serves as the presenter's context, and the fragment is the IChargeView.
        mPresenter = new ChargePresenter(mContext, this, new FastChargeApplyModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View root) {
        // Turning the torch on requires the camera permission first. Turning it off does not.
        cbLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    FastChargeFragmentPermissionsDispatcher.getPermissionWithCheck(FastChargeFragment.this);
                } else {
                    torch(false);
                }
            }
        });
    }

    void onClickEvent(View v) {
        // The code is trimmed, so input made only of spaces counts as empty and is not sent.
        String code = groupEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入充电桩编号");
        } else {
            mPresenter.reqChargePile(code);
        }
    }

    @Override
    public void showChargeInfo(ResChargeInfo info) {
        // The pile info goes along as the "data" extra, and request code 1 is checked in
        // onActivityResult.
        startActivityForResult(new Intent(mContext, ChargeDetailActivity.class).putExtra("data", info), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 1 closes the host. Cancelling the detail screen leaves
        // this page open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mContext.finish();
        }
    }

    void getPermission() {
        // Reached through the dispatcher once the camera permission is held.
        torch(true);
    }

    void showRationaleForPermission(PermissionRequest request) {
        request.proceed();
    }

    void showDeniedForPermission() {
        // Unchecking the box keeps it in step with the torch, which was never turned on.
        cbLight.setChecked(false);
        showMsg("您已拒绝相机权限，无法打开闪光灯");
    }

    void showNeverAskForPermission() {
        // A permanent denial is treated the same as a single denial.
        showDeniedForPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FastChargeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void torch(boolean on) {
        // The first camera id is used for the torch. With no cameras, nothing happens. An access
        // failure only shows a message, and the checkbox stays as it is.
        CameraManager manager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length > 0) {
                manager.setTorchMode(ids[0], on);
            }
        } catch (CameraAccessException e) {
            showMsg("闪光灯不可用");
        }
    }
}
