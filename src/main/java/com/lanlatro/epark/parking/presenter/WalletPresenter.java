/*
 * Drives the wallet screen: refund info and the check before a refund, the single-recharge limits
 * together with the stored balance, and a promotion share dialog for an order. Each method builds
 * an Rx request, from WalletModel or from getPubModel() for the limits and promotion report. It
 * subscribes with BaseSubscriberEx and keeps every subscription in rxManage. MAX_RECHARGE and
 * MIN_RECHARGE are public instance state that reqLimitRecharge overwrites from the server, so they
 * hold their defaults until that call succeeds.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cache.ecar.com.ecarcache.ACache;

import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.ResLimitRecharge;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.parking.interfaces.WalletContract.IViewSub;
import com.lanlatro.epark.parking.model.WalletModel;
import com.lanlatro.epark.parking.ui.activity.RefundActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionMultiEntity;
import com.lanlatro.epark.util.DataFormatUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class WalletPresenter extends BasePresenter<IViewSub,WalletModel> {

    /**
     * Upper bound for one recharge. It stays 5000 until reqLimitRecharge receives a non-negative
     * SingleMaxPrice.
     */
    public double MAX_RECHARGE = 5000;
    /**
     * Lower bound for one recharge, 0 by default, replaced the same way from SingleMinPrice.
     */
    public double MIN_RECHARGE = 0;

    public WalletPresenter(Activity mContext, IViewSub mView, WalletModel mModel) {
        super(mContext, mView, mModel);
    }


    /**
     * Loads refund info and hands it to showRefundState. Both failure callbacks pass the same
     * empty string to showMsg, and overriding onError without calling super replaces
     * BaseSubscriberEx's own error handling.
     */
    public void showRefund(){
        Subscription s1=this.mModel.addrefund()
                .compose(RxUtils.<ResRefundInfoBean>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResRefundInfoBean>(mContext,mView) {
                    @Override
                    protected void onUserSuccess(ResRefundInfoBean data) {
                        mView.showRefundState(data);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        mView.showMsg("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg("");
                    }
                });

        this.rxManage.add(s1);
    }

    /** 申请退款之前校验状态 **/
    public void verifyRefundStatus() {
        Subscription mSubscription = mModel.verifyrefundstatus()
                .compose(RxUtils.<ResBase>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResBase>(mContext,mView) {
                    @Override
                    protected void onUserSuccess(ResBase bean) {
                        // Only a successful status check opens RefundActivity, and the analytics
                        // event is recorded right after navigation is started.
                        RefundActivity.to(mContext);
                        UMAnalyzer.onEvent(mContext, "Me_wallet_refund");
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        mView.showMsg(ex.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Other failures show the throwable's message; since super.onError is not
                        // called, the base class does not also handle them.
                        mView.showMsg(e.getMessage());
                    }
                });
        this.rxManage.add(mSubscription);

    }

    public void reqLimitRecharge(){
        Subscription sub = getPubModel().reqLimitRecharge()
                .compose(RxUtils.<ResLimitRecharge>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResLimitRecharge>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResLimitRecharge entity) {
                        // A negative limit from the server is ignored: SingleMaxPrice -1 leaves
                        // MAX_RECHARGE at 5000, or at the last accepted value, while 0 is
                        // accepted.
                        if (entity.SingleMaxPrice >= 0) {
                            MAX_RECHARGE = entity.SingleMaxPrice;
                        }
                        if (entity.SingleMinPrice >= 0) {
                            MIN_RECHARGE = entity.SingleMinPrice;
                        }
                        if(!TextUtils.isEmpty(entity.rchgdescription)){
                            mView.showLimitTips(entity.rchgdescription);
                        }
                        // The balance is formatted with doubleTo2pRTstr and saved before
                        // showUserBalance, which takes no argument, so the view is told to refresh
                        // only after the stored value has changed.
                        SettingPreferences.getInstance().setUserBalance(DataFormatUtil.doubleTo2pRTstr(entity.balance));
                        mView.showUserBalance();
                    }
                });

        this.rxManage.add(sub);
    }

    /**
     * Reads the cached promotion data and picks the first recharge promotion that wants a dialog.
     * It reports that promotion through reqActShow, then shows the share dialog for orderid.
     */
    public void checkShareDialog(final String orderid){
        final ACache aCache = ACache.get(mContext);
        // The one-element array lets the anonymous flatMap function and the subscriber share the
        // chosen entity through a final local.
        final ResPromotionEntity[] result = new ResPromotionEntity[1];
        Subscription sub = aCache.getAsObject("ACACHE_KEY_PROMOTION_ENTITY")
                .compose(RxUtils.getScheduler(false,null))
                .flatMap(new Func1<Object, Observable<ResBase>>() {
                    @Override
                    public Observable<ResBase> call(Object obj) {
                        if(obj!=null){
                            ResPromotionMultiEntity o = (ResPromotionMultiEntity) obj;
                            // The data, the recharge list and at least one entry must all be
                            // present; otherwise control falls through to return null.
                            if(o.data!=null&&o.data.recharge!=null&&!o.data.recharge.isEmpty()){
                                for(ResPromotionEntity entity:o.data.recharge){
                                    // Only the first entry whose isDialogDisplay() is true is
                                    // kept; later ones are ignored.
                                    if(entity.isDialogDisplay()){
                                        result[0]= entity;
                                        break;
                                    }
                                }

                                if(result[0]!=null) {
                                    return getPubModel().reqActShow(result[0].id).compose(RxUtils.<ResBase>getScheduler(false, mView));
                                }
                            }
                        }

                        // This is reached when the cache has no object or no entry qualifies.
                        // reqActShow is not called and result[0] stays null, so neither callback
                        // below shows the dialog.
                        return null;
                    }
                })
                .subscribe(new BaseSubscriberEx<ResBase>(mContext,mView) {
                    @Override
                    protected void onUserSuccess(ResBase response) {
                        if(result[0]!=null) {
                            mView.showShareDialog(result[0], orderid);
                        }
                    }

                    // Business errors from reqActShow are swallowed, so no dialog or message
                    // appears.
                    @Override
                    protected void onUserError(CommonException ex) {}

                    // Other failures still show the dialog when an entry was chosen, so a failed
                    // reqActShow report does not keep the share prompt from appearing.
                    @Override
                    public void onError(Throwable e) {
                        if(result[0]!=null) {
                            mView.showShareDialog(result[0], orderid);
                        }
                    }
                });
        rxManage.add(sub);
    }

}
