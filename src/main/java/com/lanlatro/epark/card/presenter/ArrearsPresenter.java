/*
 * Runs the arrears checks that come before month-card handling and builds the prompts that follow
 * from them. The three query methods differ only in which model call they make and which extra id
 * they pass. Each clears rxManage, subscribes to the model's observable through
 * RxUtils.getScheduler with the view, and hands the ArrearsResultInfo plus the queried plate to
 * mView.onArrearsResult. None of the queries overrides onUserError, so their failures are left to
 * BaseSubscriber. The two dialog methods show the msg of a ResBase or an ArrearsResultInfo when it
 * has text, otherwise a fixed prompt, both through mView.showSelectDialog.
 */
package com.lanlatro.epark.card.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.util.AppFunctionUtil;

/**
 * 欠费提示
 */
public class ArrearsPresenter extends BasePresenter<ArrearsContract.IViewSub, ArrearsModel> {


    /**
     * The activity, view and model go to BasePresenter; mContext, mView, mModel and rxManage used
     * below are not declared in this class.
     */
    public ArrearsPresenter(Activity context, ArrearsContract.IViewSub view, ArrearsModel model) {
        super(context, view, model);
    }

    /**
     * 欠费查询
     */
    public void isArrears(String carnumber, String cardtypeid) {
        // All three queries clear rxManage before adding their own subscription, so a new query
        // replaces what rxManage held from an earlier one rather than joining it there.
        rxManage.clear();
        rxManage.add(mModel
                .isArrears(carnumber, cardtypeid)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ArrearsResultInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ArrearsResultInfo arrearsResultInfo) {
                        // carnumber comes from the call arguments, not from the result, so the view
                        // learns which plate this answer belongs to.
                        mView.onArrearsResult(arrearsResultInfo, carnumber);
                    }
                }));
    }

    /**
     * 欠费查询
     */
    public void isArrearsAndIsLimitRoad(String carnumber, String cardtypeid, String monthcardid) {
        rxManage.clear();
        // This is the same flow as isArrears, with monthcardid passed through to the
        // model unchanged.
        rxManage.add(mModel
                .isArrearsAndIsLimitRoad(carnumber, cardtypeid, monthcardid)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ArrearsResultInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ArrearsResultInfo arrearsResultInfo) {
                        mView.onArrearsResult(arrearsResultInfo, carnumber);
                    }
                }));
    }

    /**
     * 欠费查询
     */
    public void isArrearsAndIsLimitPlo(String carnumber, String cardtypeid, String cardid) {
        rxManage.clear();
        // This is the same flow as isArrears, with cardid passed through to the model
        // unchanged.
        rxManage.add(mModel
                .isArrearsAndIsLimitPlo(carnumber, cardtypeid, cardid)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ArrearsResultInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ArrearsResultInfo arrearsResultInfo) {
                        mView.onArrearsResult(arrearsResultInfo, carnumber);
                    }
                }));
    }

    /**
     * 欠费提示，确认后跳转补缴页面
     */
    public void showSelectDialog(ResBase resBase) {
        // TextUtils.isEmpty is true for both null and "": a ResBase whose msg is null or "" shows
        // the built-in prompt to pay the arrears before renewing the month card, while any other
        // msg is shown as it is. Only a confirm listener is given, and the cancel slot is null.
        mView.showSelectDialog(TextUtils.isEmpty(resBase.msg) ? "请补缴欠费后再办理月卡续费噢~" : resBase.msg,
                new PubDialogHelper.PubDialogListener() {
                    @Override
                    public void callBack() {
                        // Confirming opens the native page chosen by MAIN_ITEM_TYPE_BACK; this
                        // presenter does nothing else on confirm.
                        AppFunctionUtil
                                .swithNativePage(mContext, MainItemInfo.MAIN_ITEM_TYPE_BACK);
                    }
                }, null, false, "去补缴", "取消");
    }

    /**
     * 更改有效期提示
     *
     * @param arrearsResultInfo
     * @param confirmListener
     * @param cancelListener
     */
    public void showChangeDialog(ArrearsResultInfo arrearsResultInfo,
                                 PubDialogHelper.PubDialogListener confirmListener,
                                 PubDialogHelper.PubDialogListener cancelListener) {
        // With an empty msg the text is built around getFinalTimeString(): it says the month
        // card's validity is adjusted to that time and asks whether to go on. Unlike
        // showSelectDialog, both listeners come from the caller, so the caller decides what
        // confirm and cancel do.
        mView.showSelectDialog(TextUtils.isEmpty(arrearsResultInfo.msg) ? "月卡有效期限调整为" + arrearsResultInfo.getFinalTimeString() + "，是否继续办理？" : arrearsResultInfo.msg,
                confirmListener, cancelListener, false, "继续办理", "取消");
    }
}
