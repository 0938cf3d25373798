/*
 * Shows the user's parking-lot orders and sends their lock and auto-pay switches. Each switch
 * reply goes to SwitchSubscriber, which reloads the orders whether the server accepts or refuses,
 * so the view always shows the orders as the server returns them after the change.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.FastParkLotContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotModel;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * The user's lot stays with their lock and auto-pay switches; a switch the server refuses is shown
 * as the server has it again.
 */
public class FastParkLotPresenter extends BasePresenter<FastParkLotContract.IViewSub, FastParkLotModel> {

    public FastParkLotPresenter(Activity context, FastParkLotContract.IViewSub view, FastParkLotModel model) {
        super(context, view, model);
    }

    public void reqLotOrders() {
        // This load is subscribed with false, while the switch requests below use true.
        rxManage.add(mModel.reqLotOrders().compose(RxUtils.getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ParkingLotOrderInfoModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ParkingLotOrderInfoModel model) {
                        mView.showLotOrders(model);
                    }
                }));
    }

    public void lockOrder(ParkingLotOrderInfo info, boolean lock) {
        rxManage.add(mModel.reqLockOrder(info.orderid, lock).compose(RxUtils.getScheduler(true, mView))
                .subscribe(new SwitchSubscriber()));
    }

    public void setAutoPay(final boolean on) {
        rxManage.add(mModel.reqAutoPay(on).compose(RxUtils.getScheduler(true, mView))
                .subscribe(new SwitchSubscriber() {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        // The new setting is saved locally (1 or 0) only after the server accepts
                        // it, and before the shared handling shows the message and reloads.
                        ConfigInfo.setAutoPay(mContext, on ? 1 : 0);
                        super.onUserSuccess(res);
                    }
                }));
    }

    /**
     * Each of the three outcomes it overrides (success, user error and unified error) ends with
     * reqLotOrders, so a refused switch snaps back to the server's state.
     */
    private class SwitchSubscriber extends BaseSubscriber<ResBase> {
        SwitchSubscriber() {
            super(mContext, mView);
        }

        @Override
        protected void onUserSuccess(ResBase res) {
            mView.showMsg(res.msg);
            reqLotOrders();
        }

        @Override
        protected void onUserError(CommonException ex) {
            super.onUserError(ex);
            reqLotOrders();
        }

        @Override
        protected void onUnifiedError(CommonException ex) {
            super.onUnifiedError(ex);
            reqLotOrders();
        }
    }
}
