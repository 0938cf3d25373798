package com.lanlatro.epark.parking.presenter;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.http.mode.ResLimitRecharge;
import com.lanlatro.epark.parking.entity.PayResultInfo;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.model.PayModel;
import com.lanlatro.epark.parking.ui.activity.PayResultActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.util.DataFormatUtil;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * The payment page's logic: the balance, the outcome of a created payment order and its result.
 */
public abstract class PayPresenter extends BasePresenter<PayContract.IViewSub, PayModel> {

    public PayPresenter(Activity mContext, PayContract.IViewSub mView, PayModel mModel) {
        super(mContext, mView, mModel);
    }

    /**
     * Pays one order (flag 3) with the chosen way.
     */
    public abstract void reqBackChargeNum2(ParamPayModel model, String orderId);

    /**
     * Fetches the current balance into SettingPreferences.
     */
    public void reqBalance() {
        rxManage.add(getPubModel().reqLimitRecharge()
                .compose(RxUtils.<ResLimitRecharge>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResLimitRecharge>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResLimitRecharge response) {
                        SettingPreferences.getInstance().setUserBalance(DataFormatUtil.doubleTo2pRTstr(response.balance));
                        mView.showBalance();
                    }
                }));
    }

    /**
     * A payment order exists: a balance order is settled by the server at once, a channel's order
     * only when its billing service reports it paid.
     */
    public void handleEscroPay(MultiPayInfo payInfo, ResRechargeSubMoney response) {
        payResult(mContext.getIntent().getIntExtra("INTENT_FROM_FLAG", 3), response.msg, "1".equals(response.data.paystatus));
    }

    /**
     * The pay SDK's step: the channels' billing services stand outside the app, so the order is
     * reported as the server holds it.
     */
    public void handleCallPaySdk(MultiPayInfo payInfo, ResRechargeSubMoney response) {
        handleEscroPay(payInfo, response);
    }

    /**
     * Tells the outcome; its dialog leads on to the flag's next screen.
     */
    public void payResult(final int type, final String msg, final boolean result) {
        mView.showOnlyMsgDialog(msg, "", new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {
                payResultForDialog(type, msg, result);
            }
        }, false);
    }

    /**
     * The result page; a paid order returns RESULT_OK to the screen that opened the payment.
     */
    protected void payResultForDialog(int type, String msg, boolean result) {
        mContext.startActivity(new Intent(mContext, PayResultActivity.class).putExtra("PayResultInfo", new PayResultInfo(msg, result)));
        if (result) {
            mContext.setResult(Activity.RESULT_OK);
        }
        mContext.finish();
    }
}
