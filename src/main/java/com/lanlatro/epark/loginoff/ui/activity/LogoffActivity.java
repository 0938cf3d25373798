/*
 * First account-closing screen: it shows the title and hands the confirm button to
 * LogoffPresenter.checkLogoff, which decides the next screen.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.loginoff.model.LogoffModel;
import com.lanlatro.epark.loginoff.presenter.LogoffPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Account closing, first step: what closing means and what it needs.
 */
public class LogoffActivity extends BasisActivity<LogoffPresenter> {
    public TextView txTips, txConditions, logoff_conditions2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public void initPresenter() {
        // The activity itself is passed as the presenter's view.
        mPresenter = new LogoffPresenter(this, this, new LogoffModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(R.string.logoff_title, this, null);
    }

    /**
     * Only logoff_ok starts the check; any other view passed here closes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.logoff_ok) {
            mPresenter.checkLogoff();
        } else {
            finish();
        }
    }
}
