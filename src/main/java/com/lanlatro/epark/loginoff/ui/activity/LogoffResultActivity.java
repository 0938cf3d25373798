/*
 * Shows the text that to() passed under the extra "msg" as the closing result. A click sends the
 * user back to the main screen and finishes this one.
 */
package com.lanlatro.epark.loginoff.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Account closing, last step: the server's answer; OK goes back to the main screen.
 */
public class LogoffResultActivity extends BasisActivity<BasePresenter> {
    /**
     * This class never assigns these fields, so result must be set before initView reads it.
     */
    public TextView mTips, result;

    public static void to(Activity activity, String msg) {
        activity.startActivity(new Intent(activity, LogoffResultActivity.class).putExtra("msg", msg));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.logoff_title), this, false, null);
        // If the extra is missing, getStringExtra returns null, and the TextView shows that as
        // empty text.
        result.setText(getIntent().getStringExtra("msg"));
    }

    public void onClick(View view) {
        // finish() follows so this screen is gone from the stack whatever toBackMain leaves
        // behind.
        AppFunctionUtil.toBackMain(this);
        finish();
    }
}
