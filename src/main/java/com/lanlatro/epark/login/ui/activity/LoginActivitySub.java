/*
 * Login variant that also requires a ticked agreement checkbox before login is allowed. Its
 * agreement and privacy links open pages through an HtmlPresenter. It swaps in its own text
 * watcher before the parent's initView runs, so the parent attaches and first evaluates the
 * checkbox-aware rule.
 */
package com.lanlatro.epark.login.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.view.SimpleTextWatcher;

public final class LoginActivitySub extends LoginActivity implements CompoundButton.OnCheckedChangeListener {
    CheckBox cbSave;
    private HtmlPresenter htmlPresenter;

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The HTML presenter is registered with addOtherPs next to the login presenter from super.
        addOtherPs(htmlPresenter = new HtmlPresenter(this,this,null));
    }

    @Override
    public void initView() {
        // Must be assigned before super.initView, which attaches loginWatch to both fields and
        // runs it once.
        loginWatch = new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str = etName.getText().toString();
                if (str.contains("*") && (TextUtils.isEmpty(phoneStr)||!str.equals(phoneStr))) {
                    etName.setText(null);
                }

                if ( getPassword().length()>=6 &&
                        getUserName().length()==11&&cbSave.isChecked()) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

        };
        super.initView();
        cbSave.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same rule as the watcher; ticking the box fires no text event, so it is checked again
        // here.
        if ( getPassword().length()>=6 &&
                getUserName().length()==11&&cbSave.isChecked()) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    protected void reqHtmlAddress(String flag){
        htmlPresenter.reqHtmlAddress(flag);
    }

    public void onLoginCodeClick(View view) {
    }

    /**
     *  Bound to R.id.tx_register_url and R.id.tx_privacy_url.
     */
    public void onClickSub(View view) {
        switch (view.getId()) {
            // Each link sends its own flag to the HTML presenter.
            case R.id.tx_register_url://用户协议

                reqHtmlAddress("userprotocol");
                break;
            case R.id.tx_privacy_url://隐私政策
                reqHtmlAddress("privacypolicy");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zj_activity_login;
    }
}
