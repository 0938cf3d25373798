/*
 * Forgot-password screen that collects the phone, SMS code and new password and hands them to
 * RegisterPresenter. The phone field is prefilled with the text shown on the login screen.
 * getPhone swaps that text for the real phone while it is unchanged, and strips the edited text
 * otherwise. onClick validates the phone for both buttons, then either requests a code or checks
 * the code and password before resetting.
 */
package com.lanlatro.epark.login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanlatro.epark.R;
import com.lanlatro.epark.login.interfaces.RegiseterContract;
import com.lanlatro.epark.login.model.RegisterModel;
import com.lanlatro.epark.login.presenter.RegisterPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.MsgTimerPresenter;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.StringsUtil;

/**
 * Forgot password: a new password set with an SMS code. The phone field starts with the login
 * screen's (maybe obscured) text, which stands for the real phone until edited.
 */
public class ForgetPwdActivity extends BasisActivity<RegisterPresenter> implements RegiseterContract.IViewSub, View.OnClickListener {
    private EditText etPhone, etCode, etPwd;
    /**
     * shownPhone is the text put in the field; realPhone is what gets sent while that text is
     * untouched.
     */
    private String shownPhone, realPhone;

    public static void to(Activity activity, String shownPhone, String realPhone) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity.class)
                .putExtra("shown", shownPhone).putExtra("real", realPhone));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegisterPresenter(this, this, new RegisterModel());
        // The timer runs the countdown on the code button and is registered with both the activity
        // and the presenter that starts it.
        MsgTimerPresenter timer = new MsgTimerPresenter(this, null, null, findViewById(R.id.forget_code_btn));
        addOtherPs(timer);
        mPresenter.addMsgTimer(timer);
    }

    @Override
    protected void initData() {
        shownPhone = getIntent().getStringExtra("shown");
        realPhone = getIntent().getStringExtra("real");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.forget_title, this, null);
        etPhone = findViewById(R.id.forget_phone);
        etCode = findViewById(R.id.forget_code);
        etPwd = findViewById(R.id.forget_pwd);
        etPhone.setText(shownPhone);
        findViewById(R.id.forget_code_btn).setOnClickListener(this);
        findViewById(R.id.forget_commit).setOnClickListener(this);
    }

    private String getPhone() {
        String phone = etPhone.getText().toString();
        // Example: shown "138****1234", real "13800001234". An untouched field sends
        // "13800001234"; any edit sends the field text through StringsUtil.deleterTrim.
        return phone.equals(shownPhone) ? realPhone : StringsUtil.deleterTrim(phone);
    }

    @Override
    public void onClick(View v) {
        // The phone check runs first for both buttons, so neither a code request nor a reset goes
        // out with an invalid phone.
        if (!StringsUtil.isPhone(getPhone())) {
            showMsg("请输入正确的手机号码");
        } else if (v.getId() == R.id.forget_code_btn) {
            mPresenter.sendMsgCode(getPhone());
        } else if (etCode.getText().toString().trim().isEmpty()) {
            showMsg("请输入验证码");
        } else if (etPwd.getText().toString().trim().length() < 6) {
            // Length is counted after trim, so "  12345 " has five characters and is refused.
            showMsg("密码至少6位");
        } else {
            // The password is sent trimmed, matching the length check.
            mPresenter.resetPassword(getPhone(), etPwd.getText().toString().trim(), etCode.getText().toString().trim());
        }
    }
}
