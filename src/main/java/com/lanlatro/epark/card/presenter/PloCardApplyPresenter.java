/*
 * Drives the Plo card application: loading bound plates, loading card types for a given cid, and
 * submitting the card. It follows the same flow as CardApplyPresenter but uses PloCardTypeInfo,
 * PloSearchInfo and PloCardInfo, and its completion callback takes only the card id. Each request
 * clears rxManage and subscribes to a model observable passed through RxUtils.getScheduler with
 * the view. Only the submit step overrides onUserError; the loads leave their failures to
 * BaseSubscriber.
 */
package com.lanlatro.epark.card.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.interfaces.PloCardApplyContract;
import com.lanlatro.epark.card.model.PloCardApplyModel;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * 泊位卡办卡
 */
public class PloCardApplyPresenter extends BasePresenter<PloCardApplyContract.IViewSub, PloCardApplyModel> {

    /**
     * The activity, view and model go to BasePresenter, which this class relies on for mContext,
     * mView, mModel and rxManage.
     */
    public PloCardApplyPresenter(Activity activity, PloCardApplyContract.IViewSub view, PloCardApplyModel model) {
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
                        // The plate list is unwrapped with getData() before it reaches the view,
                        // as in the month-card flow.
                        mView.onBindPlateData(bindCarModel.getData());
                    }
                }));
    }

    /**
     * 获取卡类型列表
     */
    public void getCardTypeList(String cid) {
        rxManage.clear();
        // cid reaches the model unchanged, and resBase.data goes to the view without a null
        // or empty check.
        rxManage.add(mModel.getCardTypeList(cid)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBaseList<PloCardTypeInfo>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<PloCardTypeInfo> resBase) {
                        mView.onCardTypeData(resBase.data);
                    }
                }));
    }

    /**
     * 开通月卡
     *
     * @param cardid
     * @param realname
     * @param tel
     * @param number
     * @param ployInfo
     * @param bindcarinfo
     * @param item
     */
    public void reqAddMonthCard(String cardid, String realname, String tel, int number, PloSearchInfo ployInfo,
                                BindCarInfo bindcarinfo, PloCardTypeInfo item) {
        // There is no order id argument here, and ployInfo goes to the model in place of a section.
        rxManage.clear();
        // All seven arguments go to addCard in the same order, with no checks in the presenter.
        rxManage.add(mModel.addCard(cardid, realname, tel, number, ployInfo, bindcarinfo, item)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<PloCardInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(PloCardInfo cardInfo) {
                        // Only the new card's id reaches the view; the rest of the PloCardInfo is
                        // not passed on.
                        mView.onAddCardComplete(cardInfo.getId());
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // A failed submit shows e.getMsg() in a message dialog, with "" and a null
                        // listener as the other arguments, so closing it triggers nothing further
                        // here.
                        mView.showOnlyMsgDialog(e.getMsg(), "", null, true);
                    }
                }));
    }

}
