/*
 * Drives the month-card application screen: loading the user's bound plates, loading card types
 * for a section, and submitting the application. Each request clears rxManage, adds a subscription
 * to a model observable run through RxUtils.getScheduler with the view, and passes on only the
 * part of the response the view needs. Only the submit step overrides onUserError, turning a
 * CommonException into a message dialog; the two loads leave their failures to BaseSubscriber.
 */
package com.lanlatro.epark.card.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.interfaces.CardApplyContract;
import com.lanlatro.epark.card.model.CardApplyModel;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.ResBaseList;

public class CardApplyPresenter extends BasePresenter<CardApplyContract.IViewSub,CardApplyModel> {

    public CardApplyPresenter(Activity activity, CardApplyContract.IViewSub view, CardApplyModel model) {
        super(activity, view, model);
    }

    /**
     * 获取绑定车牌列表
     */
    public void reqBindCarList() {
        rxManage.clear();
        rxManage.add(mModel.getBindCarList()
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel bindCarModel) {
                        // Only getData() of the BindCarModel reaches the view; the wrapper itself
                        // is not kept.
                        mView.onBindPlateData(bindCarModel.getData());
                    }
                }));
    }

    /**
     * 获取月卡类型列表
     */
    public void getCardTypeList(String sectionid) {
        rxManage.clear();
        rxManage.add(mModel.getCardTypeList(sectionid)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBaseList<CardTypeInfo>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<CardTypeInfo> resBase) {
                        // The view gets the list payload resBase.data; the surrounding ResBaseList
                        // is dropped here.
                        mView.onCardTypeData(resBase.data);
                    }
                }));
    }

    /**
     * 开通月卡
     *
     * @param monthcardid
     * @param monthcardorderid
     * @param realname
     * @param mebtel
     * @param cardNum
     * @param bindcarinfo
     * @param section
     * @param item
     */
    public void reqAddMonthCard(String monthcardid, String monthcardorderid, String realname, String mebtel, int cardNum,
                                BindCarInfo bindcarinfo, CardSectionInfo section, CardTypeInfo item) {
        rxManage.clear();
        // All eight arguments go to addMonthCard in the same order; the presenter neither checks
        // nor stores them.
        rxManage.add(mModel.addMonthCard(monthcardid, monthcardorderid, realname, mebtel, cardNum, bindcarinfo, section, item)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<CardInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(CardInfo cardInfo) {
                        // The view gets two values from the created card, its id and its order id,
                        // not the CardInfo itself.
                        mView.onAddCardComplete(cardInfo.getId(), cardInfo.getMonthcardorderid());
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // A failure shows e.getMsg(), with "" and a null listener as the other
                        // arguments, so closing the dialog starts nothing further from here.
                        mView.showOnlyMsgDialog(e.getMsg(), "", null, true);
                    }
                }));
    }

}
