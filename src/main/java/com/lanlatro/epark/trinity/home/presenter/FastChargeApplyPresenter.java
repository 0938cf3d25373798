/*
 * Polls the server every six seconds about a charge application until it leaves the pending state.
 * It then either opens the charging screen and closes the current one, or shows the server's
 * message. Both methods follow the same pattern and share one rxManage, which they clear before
 * starting, so a new poll replaces any earlier one.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.FastChargeApplyContract;
import com.lanlatro.epark.trinity.home.model.FastChargeApplyModel;
import com.lanlatro.epark.trinity.home.ui.activity.ChargingActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class FastChargeApplyPresenter extends BasePresenter<FastChargeApplyContract.IViewSub, FastChargeApplyModel> {
    /**
     * Latest polling subscription; it is also held by rxManage, and clearing rxManage is what
     * stops it.
     */
    private Subscription subscribe;

    /**
     * Set only through the setters; the three-argument reqApplyChargeInfo uses its own parameters
     * and does not read these fields.
     */
    private String carno;
    private String cartype;

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public FastChargeApplyPresenter(Activity activity, FastChargeApplyContract.IViewSub mView, FastChargeApplyModel mModel) {
        super(activity, mView, mModel);
    }

    //维护 6秒进行一次请求操作
    public void reqApplyChargeInfo(final String chargeCode) {
        // Clearing first cancels any earlier poll, along with every other subscription held in
        // rxManage.
        rxManage.clear();
        // The first tick fires immediately, then one every six seconds, and each tick issues a
        // fresh request through flatMap.
        subscribe = Observable
                .interval(0, 6, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .compose(RxUtils.getScheduler(true, mView))
                .flatMap(new Func1<Long, Observable<ResBase>>() {
                    @Override
                    public Observable<ResBase> call(Long aLong) {
                        return mModel
                                .reqApplyCharge(chargeCode)
                                .compose(RxUtils.getScheduler(false, mView));
                    }
                })
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase baseBeen) {
                        // Status 2 keeps polling and updates the button tip, passing false as the
                        // second argument; any other status stops polling.
                        if (baseBeen.status == 2){
                            mView.setBtnTips("连接中",false);
                        }else {
                            rxManage.clear();
                            // Status 3 opens the charging screen, returns RESULT_OK to the caller
                            // and finishes this activity; any other status shows the server
                            // message.
                            if(baseBeen.status == 3){
                                ChargingActivity.to(mContext);
                                mContext.setResult(Activity.RESULT_OK);
                                mContext.finish();
                            }else {
                                mView.showMsg(baseBeen.msg);
                            }
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        super.onUserError(e);
                        // After the base error handling, clearing stops further ticks.
                        rxManage.clear();
                    }
                });
        rxManage.add(subscribe);
    }


    //维护 6秒进行一次请求操作
    public void reqApplyChargeInfo(final String chargeCode,String carno,String cartype) {
        // Same polling and outcomes as the one-argument version, except that each request also
        // sends the given car number and type.
        rxManage.clear();
        subscribe = Observable
                .interval(0, 6, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .compose(RxUtils.getScheduler(true, mView))
                .flatMap(new Func1<Long, Observable<ResBase>>() {
                    @Override
                    public Observable<ResBase> call(Long aLong) {
                        return mModel
                                .reqApplyCharge(chargeCode,carno,cartype)
                                .compose(RxUtils.getScheduler(false, mView));
                    }
                })
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase chargeInfo) {
                        if (chargeInfo.status == 2) {
                            mView.setBtnTips("连接中",false);
                        } else {
                            rxManage.clear();
                            if(chargeInfo.status == 3){
                                ChargingActivity.to(mContext);
                                mContext.setResult(Activity.RESULT_OK);
                                mContext.finish();
                            }else {
                                mView.showMsg(chargeInfo.msg);
                            }
                        }
                    }


                    @Override
                    protected void onUserError(CommonException e) {
                        super.onUserError(e);
                        rxManage.clear();
                    }
                });
        rxManage.add(subscribe);
    }
}
