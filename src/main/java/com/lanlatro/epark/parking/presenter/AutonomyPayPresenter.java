/*
 * Requests the self-pay order through AutonomyPayModel and reduces the reply to a single order, or
 * a failure message, for the view. The subscription is kept in rxManage with the presenter's other
 * subscriptions.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.interfaces.AutonomyPayContract;
import com.lanlatro.epark.parking.model.AutonomyPayModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * Loads the order to pay by oneself.
 */
public class AutonomyPayPresenter extends BasePresenter<AutonomyPayContract.IViewSub, AutonomyPayModel> {

    public AutonomyPayPresenter(Activity context, AutonomyPayContract.IViewSub view, AutonomyPayModel model) {
        super(context, view, model);
    }

    public void reqOrder() {
        rxManage.add(mModel.reqOrder()
                .compose(RxUtils.<ResBaseList<ResBackDetail>>getScheduler(false, mView))
                .subscribe(new BaseSubscriberEx<ResBaseList<ResBackDetail>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<ResBackDetail> res) {
                        // Only the first entry is shown, and a null or empty list becomes null,
                        // which the view takes as no order; e.g. a reply with two orders shows the
                        // first, and an empty one shows null.
                        mView.showOrder(res.data == null || res.data.isEmpty() ? null : res.data.get(0));
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        mView.showFail(ex.getMsg());
                    }

                    // User errors and unified errors both end in showFail with the exception's
                    // message, so the view has one failure path whichever way the request fails.
                    @Override
                    protected void onUnifiedError(CommonException ex) {
                        mView.showFail(ex.getMsg());
                    }
                }));
    }
}
