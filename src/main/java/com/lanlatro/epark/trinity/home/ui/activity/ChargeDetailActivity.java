/*
 * Shows a charge pile passed in the extra "data", filling each text view from its fields, with
 * power and prices put through format strings. Tapping sends the pile's code to
 * FastChargeApplyPresenter, which then sets the apply button's label and whether it is enabled
 * through setBtnTips.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.entity.ResChargeInfo;
import com.lanlatro.epark.trinity.home.interfaces.FastChargeApplyContract;
import com.lanlatro.epark.trinity.home.model.FastChargeApplyModel;
import com.lanlatro.epark.trinity.home.presenter.FastChargeApplyPresenter;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * A charge pile (extra "data"): code, interface, type, power, strategy and prices; "apply" asks the
 * pile to charge and waits while it connects, then the charging screen follows (RESULT_OK).
 */
public class ChargeDetailActivity extends BasisActivity<FastChargeApplyPresenter> implements FastChargeApplyContract.IViewSub {
    TextView txChargeNum;
    TextView txInterfaceType;
    TextView txChargeType;
    TextView txChargePower;
    TextView txChargeStrategy;
    TextView txChargePriceElec;
    TextView txChargePriceService;
    Button applyChargeBtn;

    private ResChargeInfo mInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FastChargeApplyPresenter(this, this, new FastChargeApplyModel());
    }

    @Override
    protected void initData() {
        // initView reads mInfo, so the "data" extra must hold a ResChargeInfo before the views are
        // filled.
        mInfo = (ResChargeInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("充电桩详情", this, null);
        txChargeNum.setText(mInfo.pilecode);
        txInterfaceType.setText(mInfo.interfacetype);
        txChargeType.setText(mInfo.chargetype);
        // Power and both prices go through string resources that take the value as an argument;
        // the two prices use the same charge_price format.
        txChargePower.setText(getString(R.string.charge_power, mInfo.power));
        txChargeStrategy.setText(mInfo.strategy);
        txChargePriceElec.setText(getString(R.string.charge_price, mInfo.elecprice));
        txChargePriceService.setText(getString(R.string.charge_price, mInfo.serviceprice));
    }

    void click(View v) {
        // Only the pile code is sent; the car number and type are not.
        mPresenter.reqApplyChargeInfo(mInfo.pilecode);
    }

    @Override
    public void setBtnTips(String text, boolean enabled) {
        applyChargeBtn.setText(text);
        applyChargeBtn.setEnabled(enabled);
    }
}
