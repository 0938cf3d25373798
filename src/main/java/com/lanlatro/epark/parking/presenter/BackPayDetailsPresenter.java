/*
 * Loads one arrear's detail through BackPayDetailsModel and tells the view whether to show that
 * detail or the empty state.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.interfaces.BackPayDetailsContract;
import com.lanlatro.epark.parking.model.BackPayDetailsModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

public class BackPayDetailsPresenter extends BasePresenter<BackPayDetailsContract.IViewSub, BackPayDetailsModel> {

    public BackPayDetailsPresenter(Activity mContext, BackPayDetailsContract.IViewSub mView, BackPayDetailsModel mModel) {
        super(mContext, mView, mModel);
    }

    public void reqBackDetails(String arrearsId) {
        rxManage.add(mModel.reqBackDetails(arrearsId)
                .compose(RxUtils.<ResBackRecord>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBackRecord>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBackRecord response) {
                        // hasData needs a list that is both non-null and non-empty; only its first
                        // row is used, since the request asks for a single arrear.
                        boolean hasData = response.data != null && !response.data.isEmpty();
                        if (hasData) {
                            // setData runs before showViews, so the detail is filled in before it
                            // becomes visible.
                            mView.setData(response.data.get(0));
                        }
                        mView.showViews(hasData);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // The base handling runs first, then the empty view is shown. Only user
                        // errors switch to the empty view here; other errors are left to
                        // BaseSubscriber.
                        super.onUserError(ex);
                        mView.showViews(false);
                    }
                }));
    }
}
