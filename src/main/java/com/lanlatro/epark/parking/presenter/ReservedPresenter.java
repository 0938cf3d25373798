/*
 * Drives two screens through ReservedModel: the apply screen loads the user's bound plates and
 * sends a booking, and the count screen loads the running reservation or ends it. Each request is
 * added to rxManage, routed through RxUtils.getScheduler with the view, and answered by a
 * BaseSubscriberEx whose success hook works on mView or the hosting activity. The plate list comes
 * from a new FastParkModel, not from mModel. A successful booking or ending closes the hosting
 * activity, and so does a failed load of the running reservation.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.entity.ResBookInfo;
import com.lanlatro.epark.parking.interfaces.ReservedContract;
import com.lanlatro.epark.parking.model.FastParkModel;
import com.lanlatro.epark.parking.model.ReservedModel;
import com.lanlatro.epark.parking.ui.activity.ReservedCountActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.interfaces.IView;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * Reserving a berth (apply screen) and following the running reservation (count screen).
 */
public class ReservedPresenter extends BasePresenter<IView, ReservedModel> {

    public ReservedPresenter(Activity context, IView view, ReservedModel model) {
        super(context, view, model);
    }

    public void reqBindCars() {
        // The view must implement ReservedContract.IApplyView, or the cast in the success hook
        // throws ClassCastException. This request passes false as the scheduler flag, while the
        // other requests pass true.
        rxManage.add(new FastParkModel().getBindCarList()
                .compose(RxUtils.<BindCarModel>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel data) {
                        ((ReservedContract.IApplyView) mView).showCars(data.getData());
                    }
                }));
    }

    /**
     * On success the count screen takes over from the apply screen.
     */
    public void reqBook(String berthCode, String carNumber, int minutes) {
        rxManage.add(mModel.reqBook(berthCode, carNumber, minutes)
                .compose(RxUtils.<ResBookInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriberEx<ResBookInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBookInfo info) {
                        // The count screen starts before this one finishes, so the user lands on
                        // the running reservation rather than back on the apply form.
                        ReservedCountActivity.to(mContext);
                        mContext.finish();
                    }
                }));
    }

    /**
     * Without a running reservation the count screen closes with the server's message.
     */
    public void reqBookingNow() {
        rxManage.add(mModel.reqBookingNow()
                .compose(RxUtils.<ResBookInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriberEx<ResBookInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBookInfo info) {
                        ((ReservedContract.ICountView) mView).showBooking(info);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // Calling super keeps BaseSubscriberEx's own error handling before the
                        // screen closes.
                        super.onUserError(ex);
                        mContext.finish();
                    }
                }));
    }

    public void reqEndBooking(String id) {
        rxManage.add(mModel.reqEndBooking(id)
                .compose(RxUtils.<ResBookInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriberEx<ResBookInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBookInfo info) {
                        // The server's message is shown first, since finishing the activity
                        // removes the screen it belongs to.
                        mView.showMsg(info.msg);
                        mContext.finish();
                    }
                }));
    }
}
