/*
 * Second closing step: sends an SMS code to the stored account phone through a RegisterPresenter,
 * then submits the code with an optional reason through LogoffPresenter. The phone is shown
 * obscured but sent in full from SettingPreferences. The reason field updates a character counter
 * as the user types.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.interfaces.RegiseterContract;
import com.lanlatro.epark.login.model.RegisterModel;
import com.lanlatro.epark.login.presenter.RegisterPresenter;
import com.lanlatro.epark.loginoff.model.LogoffModel;
import com.lanlatro.epark.loginoff.presenter.LogoffPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.presenter.MsgTimerPresenter;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.SimpleTextWatcher;

/**
 * Account closing, second step: SMS code to the account's phone and an optional reason.
 */
public class LogoffApplyActivity extends BasisActivity<LogoffPresenter> implements RegiseterContract.IViewSub {
    public TextView txPhone, txGetCode, txReasonLength, txTips;
    public EditText etSecurityCode, etReason;
    public View layoutTips, verification;
    private RegisterPresenter codePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_apply;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LogoffPresenter(this, this, new LogoffModel());
        // The second presenter is registered with addOtherPs alongside the main one, and only its
        // sendMsgCode is used here.
        addOtherPs(codePresenter = new RegisterPresenter(this, this, new RegisterModel()));
        // The timer drives the countdown on txGetCode and is started by codePresenter after a code
        // is sent.
        MsgTimerPresenter timer = new MsgTimerPresenter(this, null, null, txGetCode);
        addOtherPs(timer);
        codePresenter.addMsgTimer(timer);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.logoff_title, this, null);
        txPhone.setText(SettingPreferences.getInstance().getUserPhoneObscure());
        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the untrimmed length, while the reason is sent trimmed.
                txReasonLength.setText(getString(R.string.logoff_reason_length, s.length()));
            }
        });
    }

    public void onClick(View view) {
        // The code is read on every click but checked only on submit; the code button ignores it.
        String code = etSecurityCode.getText().toString().trim();
        if (view.getId() == R.id.logoff_security_code_get) {
            codePresenter.sendMsgCode(SettingPreferences.getInstance().getUserPhone());
        } else if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码");
        } else {
            // An empty reason is allowed; only the code is required.
            mPresenter.applyLogoff(code, etReason.getText().toString().trim());
        }
    }
}
