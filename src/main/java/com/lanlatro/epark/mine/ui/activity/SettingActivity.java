/*
 * Drives the settings screen: a push checkbox whose state is stored through ConfigInfo and
 * mirrored into the push service, an entry to the account-closing screen, and a logout request
 * sent through LoginPresenter. mPresenter is set only in initPresenter, with this activity as both
 * context and view, and the logout click relies on it.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.interfaces.LoginContract;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.login.presenter.LoginPresenter;
import com.lanlatro.epark.loginoff.ui.activity.LogoffActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.push.PushManager;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Settings: push messages on/off, account closing, log out.
 */
public class SettingActivity extends BasisActivity<LoginPresenter> implements LoginContract.IViewSub, View.OnClickListener {

    public static void to(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter(this, this, new LoginModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.setting_title, this, null);
        CheckBox push = findViewById(R.id.setting_push);
        // The saved choice is applied before the listener is attached, so restoring it does not
        // start a push login or logout.
        push.setChecked(ConfigInfo.getPushMessage(this));
        push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved first, then the push service follows it: checking logs the
                // push client in with the value of SettingPreferences' getU, unchecking logs it
                // out.
                ConfigInfo.setPushMessage(mContext, isChecked);
                if (isChecked) {
                    PushManager.login(mContext, SettingPreferences.getInstance().getU());
                } else {
                    PushManager.logout(mContext);
                }
            }
        });
        // Both rows share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.setting_logoff).setOnClickListener(this);
        findViewById(R.id.setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only setting_logoff and setting_logout are registered here, so any click that is not
        // setting_logoff comes from the logout row.
        if (v.getId() == R.id.setting_logoff) {
            startActivity(new Intent(this, LogoffActivity.class));
        } else {
            // This screen only starts the logout; the presenter handles the request and its reply.
            mPresenter.reqLogout();
        }
    }
}
