/*
 * Shows a finished payment's outcome from the PayResultInfo extra. info.success decides whether
 * the title reads success or not complete, and info.msg fills the no-data view's text. Any click
 * sent to this listener closes the page.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.PayResultInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;

/**
 * The outcome of a payment (extra "PayResultInfo").
 */
public class PayResultActivity extends BasisActivity implements View.OnClickListener {
    ListNoDataView payView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // The extra is required, because info.success is read without a null check.
        PayResultInfo info = (PayResultInfo) getIntent().getSerializableExtra("PayResultInfo");
        AppUiUtil.initTitleLayout(info.success ? "支付成功" : "支付未完成", this, this);
        ((TextView) payView.findViewById(R.id.list_no_data_text)).setText(info.msg);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
