/*
 * Loads the user's road-parking orders through the shared public model and passes them to the view
 * as they arrive.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfoModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.ParkingContract;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * The user's road parking in progress.
 */
public class ParkingPresenter extends BasePresenter<ParkingContract.IViewSub, Object> {

    public ParkingPresenter(Activity context, ParkingContract.IViewSub view) {
        // No model of its own is passed; the request goes through getPubModel() instead.
        super(context, view, null);
    }

    public void reqRoadOrders() {
        rxManage.add(getPubModel().getMebRoadParkingOrder().compose(RxUtils.<ParkingOrderInfoModel>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ParkingOrderInfoModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ParkingOrderInfoModel model) {
                        mView.showRoadOrders(model);
                    }
                }));
    }
}
