/*
 * Drives the charging screen: one lookup of a pile by its code, a poll of the running session, and
 * ending it. The poll and the other requests share rxManage, so clearing it stops the poll. Ending
 * a session clears rxManage before sending, and both the end and a refused poll close the
 * activity.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.entity.ResChargeInfo;
import com.lanlatro.epark.trinity.home.interfaces.FastChargeApplyContract;
import com.lanlatro.epark.trinity.home.model.FastChargeApplyModel;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * A pile looked up by its code, and the running charging session, followed every 10 seconds until
 * it ends.
 */
public class ChargePresenter extends BasePresenter<FastChargeApplyContract.IChargeView, FastChargeApplyModel> {

    public ChargePresenter(Activity activity, FastChargeApplyContract.IChargeView view, FastChargeApplyModel model) {
        super(activity, view, model);
    }

    public void reqChargePile(String chargeCode) {
        rxManage.add(mModel.reqChargePile(chargeCode)
                .compose(RxUtils.<ResChargeInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResChargeInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResChargeInfo info) {
                        mView.showChargeInfo(info);
                    }
                }));
    }

    /**
     * Without a running session the screen closes with the server's message.
     */
    public void reqChargingInfo() {
        // interval(0, 10 s) fires at once and then every 10 seconds; for example, ticks come at 0
        // s, 10 s, 20 s and so on. onBackpressureLatest drops stale ticks if the subscriber falls
        // behind. flatMap can run overlapping requests when a reply takes longer than 10 s.
        rxManage.add(Observable.interval(0, 10, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .flatMap(new Func1<Long, Observable<ResChargeInfo>>() {
                    @Override
                    public Observable<ResChargeInfo> call(Long tick) {
                        return mModel.reqChargingInfo();
                    }
                })
                .compose(RxUtils.<ResChargeInfo>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResChargeInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResChargeInfo info) {
                        mView.showChargeInfo(info);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        super.onUserError(e);
                        // Clearing rxManage drops the poll's subscription before the activity
                        // closes.
                        rxManage.clear();
                        mContext.finish();
                    }
                }));
    }

    public void reqEndCharging() {
        // This stops the 10-second poll first, so it can no longer update the screen or close it
        // while the session is being ended.
        rxManage.clear();
        rxManage.add(mModel.reqEndCharging()
                .compose(RxUtils.<ResChargeInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResChargeInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResChargeInfo info) {
                        mView.showMsg(info.msg);
                        mContext.finish();
                    }
                }));
    }
}
