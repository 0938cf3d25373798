/*
 * Loads what the scanned-berth screen shows through FastParkModel: the berth's state, the user's
 * bound plates and the fee for a stay of a chosen length. Each subscription is kept in rxManage
 * and reports to the view's ScanParkDetailContract.IViewSub callbacks. Only the berth request
 * handles failure itself and sends it to the screen. The plate and price requests leave errors to
 * BaseSubscriber.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.interfaces.ScanParkDetailContract;
import com.lanlatro.epark.parking.model.FastParkModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * A scanned berth: its state, the user's plates and the fee of a prepaid stay.
 */
public class ScanParkDetailPresenter extends BasePresenter<ScanParkDetailContract.IViewSub, FastParkModel> {

    public ScanParkDetailPresenter(Activity context, ScanParkDetailContract.IViewSub view, FastParkModel model) {
        super(context, view, model);
    }

    public void reqBerthState(String berthCode) {
        rxManage.add(mModel.reqBerthState(berthCode).compose(RxUtils.<ResPark>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResPark>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResPark res) {
                        mView.showBerth(res.data);
                    }

                    // Both the user-level and the unified error paths call showBerthFail with the
                    // exception's message, so the screen gets one failure callback however the
                    // error is classified.
                    @Override
                    protected void onUserError(CommonException ex) {
                        mView.showBerthFail(ex.getMsg());
                    }

                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        mView.showBerthFail(ex.getMsg());
                    }
                }));
    }

    public void reqCarList() {
        // The plate list passes false as the scheduler flag, while the berth and price requests
        // pass true.
        rxManage.add(mModel.getBindCarList().compose(RxUtils.<BindCarModel>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel model) {
                        mView.showCars(model.getData());
                    }
                }));
    }

    /**
     * The fee of parking the car at the berth for so many minutes.
     */
    public void reqParkPrice(String berthCode, int minutes, BindCarInfo car) {
        // A null car sends an empty plate-type string, and the car itself is passed through either
        // way. The third argument is always an empty string, and the company id comes from
        // BuildConfig.COMID.
        rxManage.add(mModel.reqParkPrice(berthCode, minutes, "", car == null ? "" : car.getCarnumtype(), BuildConfig.COMID, car)
                .compose(RxUtils.<ResParkPrice>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResParkPrice>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResParkPrice res) {
                        mView.showPrice(res.data);
                    }
                }));
    }
}
