/*
 * Shows the live state of a running charging session and lets the user end it. initReq asks
 * ChargePresenter for the session, and the presenter hands it back through showChargeInfo, which
 * fills the four readouts. Pressing any view other than back asks for confirmation before
 * reqEndCharging is sent.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.trinity.entity.ResChargeInfo;
import com.lanlatro.epark.trinity.home.interfaces.FastChargeApplyContract;
import com.lanlatro.epark.trinity.home.model.FastChargeApplyModel;
import com.lanlatro.epark.trinity.home.presenter.ChargePresenter;

import java.util.Locale;

/**
 * The running charging session, followed live: kWh charged, amount, time charged, battery level;
 * "end charging" stops it.
 */
public class ChargingActivity extends BasisActivity<ChargePresenter> implements FastChargeApplyContract.IChargeView {
    TextView mDegree;
    TextView mAmount;
    TextView mTime;
    TextView mElectricQuantity;
    TextView mBtnEnd;

    public static void to(Activity activity) {
        activity.startActivity(new Intent(activity, ChargingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charging;
    }

    @Override
    public void initPresenter() {
        // The activity serves both as the context and as the IChargeView that receives the
        // presenter's callbacks.
        mPresenter = new ChargePresenter(this, this, new FastChargeApplyModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.head_title)).setText("充电中");
    }

    @Override
    public void initReq() {
        mPresenter.reqChargingInfo();
    }

    @Override
    public void showChargeInfo(ResChargeInfo info) {
        mDegree.setText(info.degree);
        mAmount.setText(getString(R.string.rmb_zh, info.amount));
        // duration is split as seconds into hours, minutes and seconds, each padded to two digits;
        // for example, 3725 gives 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00.
        mTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", info.duration / 3600, info.duration / 60 % 60, info.duration % 60));
        // quantity is shown as a percentage, so 80 reads "80%".
        mElectricQuantity.setText(info.quantity + "%");
    }

    void onClickEvent(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else {
            // Any click other than back_btn reaches this confirmation. The request is sent only
            // from the dialog's confirm callback, so cancelling leaves the session running.
            showSelectDialog("确定结束充电吗？", new PubDialogHelper.PubDialogListener() {
                @Override
                public void callBack() {
                    mPresenter.reqEndCharging();
                }
            }, null, true, null, null);
        }
    }
}
