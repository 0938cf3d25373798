/*
 * Starts several kinds of payment on top of the parent payment presenter: the ones the code labels
 * as recharge, parking ticket purchase, month-card and parking-lot card purchase, month-card
 * renewal and batch bill payment. Each public method first checks its MultiPayInfo and asks the
 * PaySubModel, cast from the inherited mModel, for a request. It runs that request through
 * RxUtils.getScheduler with the view, subscribes with a BaseSubscriber and keeps the subscription
 * in the inherited rxManage. On success the response is handed, together with the same
 * MultiPayInfo, to the parent's handleCallPaySdk or handleEscroPay. Failures are mostly shown
 * through mView.showMsg, and payResultForDialog is overridden to route finished payments by their
 * origin flag.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.model.PaySubModel;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;

import rx.Subscription;

public class PaySubPresenter extends PayPresenter{

    /**
     * Because the constructor takes a PaySubModel, the casts of the inherited mModel to
     * PaySubModel in every request method match the instance passed in here.
     */
    public PaySubPresenter(Activity mContext, PayContract.IViewSub mView, PaySubModel mModel) {
        super(mContext, mView, mModel);
    }


    public void reqBackChargeNum2(final ParamPayModel model, String orderId){
        // A null multiPayInfo ends the call silently: no request is sent and the view is told
        // nothing.
        if(model.multiPayInfo==null)return;

        Subscription subscrip = ((PaySubModel) mModel).reqChargeNum2(model, orderId)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney response) {
                        // The payment info passed on with the response comes from the caller's
                        // ParamPayModel, not from the server reply.
                        handleCallPaySdk(model.multiPayInfo, response);
                    }


                });

        this.rxManage.add(subscrip);
    }

    /**购买停车券*/
    public void payTicketOrder(final MultiPayInfo multiPayInfo, String ploId, String ticketId, String merchantId, String buyNum){
        if(multiPayInfo==null)return;
        Subscription subscrip= ((PaySubModel) mModel).payTicketOrder(multiPayInfo, ploId, ticketId, merchantId, buyNum)

                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney response) {
                        // Paytype "1" skips handleCallPaySdk and reports the result at once
                        // through payResult. The origin type comes from the INTENT_FROM_FLAG extra
                        // of the launching intent, which falls back to 3 when it is absent.
                        if ("1".equals(multiPayInfo.paytype)) {
                            int type = mContext.getIntent().getIntExtra("INTENT_FROM_FLAG", 3);
                            payResult(type, response.msg, true);//直接调用支付成功代理
                        } else {
                            handleCallPaySdk(multiPayInfo, response);
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        // super.onError runs first so the base subscriber's own error handling
                        // still happens. Only paytype "1" then reports a failed result; other
                        // paytypes get no payResult call here.
                        super.onError(th);
                        if ("1".equals(multiPayInfo.paytype)) {
                            int type = mContext.getIntent().getIntExtra("INTENT_FROM_FLAG", 3);
                            payResult(type,"支付失败",false);
                        }
                    }
                });
        this.rxManage.add(subscrip);
    }

    /**购买月卡*/
    public void payMonthCardOrder(CardInfo cardInfo, final String applyPrice, final MultiPayInfo payInfo){
        // Unless payInfo.isUsable() holds, the method returns without sending a request or showing
        // a message.
        if(!payInfo.isUsable())return;
        Subscription subscrip= ((PaySubModel) mModel).payMonthCardOrder(cardInfo, applyPrice, payInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext,mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney response) {
                        handleEscroPay(payInfo, response);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // Overriding onUserError makes the server's error text appear as a plain
                        // message.
                        mView.showMsg(ex.getMsg());
                    }

                });

        this.rxManage.add(subscrip);
    }

    /**请求多车牌支付*/
    public void payPloCardOrder(PloCardInfo cardInfo, final String applyPrice, final MultiPayInfo payInfo){
        if(!payInfo.isUsable())return;
        Subscription subscrip= ((PaySubModel) mModel).payPloCardOrder(cardInfo, applyPrice, payInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext,mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney response) {
                        handleEscroPay(payInfo, response);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // A failure whose response object has state 3 is shown through
                        // showOnlyMsgDialog. Every other state falls back to showMsg.
                        if(ex.getResObj().state==3){
                            mView.showOnlyMsgDialog(ex.getMsg(), "", null, false);
                        }else
                        mView.showMsg(ex.getMsg());
                    }

                });

        this.rxManage.add(subscrip);
    }

    /**
     * The two card top-up flags open CardActivity with "flag_road" or "flag_park_lot". The arrears
     * flag returns RESULT_OK to the calling activity and closes this one. Any other flag goes to
     * the parent's handling.
     */
    @Override
    protected void payResultForDialog(int type, String msg, boolean result){
        if(PaySubActivity.INTENT_FROM_FLAG_APPLY_CARD_CZ==type){
            CardActivity.to(mContext, "flag_road");
        }else if(PaySubActivity.INTENT_FROM_FLAG_PLO_CARD_CZ==type){
            CardActivity.to(mContext, "flag_park_lot");
        }else if(PaySubActivity.INTENT_FROM_ARREARS_PAYMENT_ZB==type){
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        }else{
            super.payResultForDialog(type, msg, result);
        }
    }

    /**月卡续期*/
    public void payMonthCardOrderRenew(String orderIds, String shouldPay, final MultiPayInfo payInfo){
        // This uses the same isUsable() guard as the card purchases, and success also goes through
        // handleEscroPay with this payInfo.
        if(!payInfo.isUsable())return;
        // Goes through the batch arrears request: the comma-separated order ids and their total.
        Subscription subscrip= ((PaySubModel) mModel).reqArrearsPayBatchByBalance(orderIds, shouldPay, payInfo)
                .compose(RxUtils.<ResRechargeSubMoney>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney response) {
                        handleEscroPay(payInfo, response);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        mView.showMsg(ex.getMsg());
                    }
                });
        this.rxManage.add(subscrip);
    }

    /**账单支付*/
    public void appArrearsPayBatchByThirdParty(String carNumbers, String arrearIds, String carTypes, String amount, final MultiPayInfo payInfo){
        // The car numbers, arrear ids, car types and amount are forwarded to the model as given;
        // this presenter does not split them or check them against each other.
        if(!payInfo.isUsable())return;
        Subscription subscrip= ((PaySubModel) mModel).appArrearsPayBatchByThirdParty(carNumbers, arrearIds, carTypes, amount, payInfo)
                .compose(com.synedex.ecarnetwork.util.rx.RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResRechargeSubMoney>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResRechargeSubMoney response) {
                        handleEscroPay(payInfo, response);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        mView.showMsg(ex.getMsg());
                    }
                });

        this.rxManage.add(subscrip);
    }

}
