/*
 * Loads one month card by id for the details screen, either as stored or as it stands after
 * payment. Both methods clear rxManage, subscribe to their model call through RxUtils.getScheduler
 * with the view, and deliver the CardInfo to the same mView.onCardInfo. As a result, the view
 * cannot tell which of the two sources filled it. Neither overrides onUserError.
 */
package com.lanlatro.epark.card.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.interfaces.CardDetailsContract;
import com.lanlatro.epark.card.model.CardDetailsModel;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.base.BasePresenter;

public class CardDetailsPresenter extends BasePresenter<CardDetailsContract.IViewSub, CardDetailsModel> {

    public CardDetailsPresenter(Activity activity, CardDetailsContract.IViewSub view, CardDetailsModel model) {
        super(activity, view, model);
    }

    /**
     * 获取月卡详情
     *
     * @param id
     */
    public void getMonthCardInfo(String id) {
        rxManage.clear();
        rxManage.add(mModel.getMonthCardInfo(id)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<CardInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(CardInfo cardInfo) {
                        mView.onCardInfo(cardInfo);
                    }
                }));
    }

    /**
     * 获取 缴费后的月卡详情
     *
     * @param id
     */
    public void getMonthCardPayInfo(String id) {
        // Calling this after getMonthCardInfo, or the other way round, clears the earlier
        // subscription first, so the view should expect the card from the later call.
        rxManage.clear();
        rxManage.add(mModel.getMonthCardPayInfo(id)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<CardInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(CardInfo cardInfo) {
                        mView.onCardInfo(cardInfo);
                    }
                }));
    }
}
