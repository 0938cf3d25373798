/*
 * Loads one Plo card by id for its details screen and hands the PloCardInfo straight to
 * mView.onCardInfo. It clears rxManage, subscribes to the model call through RxUtils.getScheduler
 * with the view, and leaves errors to BaseSubscriber.
 */
package com.lanlatro.epark.card.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.interfaces.PloCardDetailsContract;
import com.lanlatro.epark.card.model.PloCardDetailsModel;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.publics.base.BasePresenter;

/**
 * 泊位卡详情
 */
public class PloCardDetailsPresenter extends BasePresenter<PloCardDetailsContract.IViewSub, PloCardDetailsModel> {

    public PloCardDetailsPresenter(Activity activity, PloCardDetailsContract.IViewSub view, PloCardDetailsModel model) {
        super(activity, view, model);
    }

    /**
     * 获取月卡详情
     *
     * @param id
     * @param isFirst
     */
    public void getCardInfo(String id, final boolean isFirst) {
        rxManage.clear();
        // isFirst only travels to the model's getCardInfo; the presenter does not branch on it,
        // and the result reaches the view the same way in both cases.
        rxManage.add(mModel.getCardInfo(id, isFirst)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<PloCardInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(PloCardInfo cardInfo) {
                        mView.onCardInfo(cardInfo);
                    }
                }));
    }
}
