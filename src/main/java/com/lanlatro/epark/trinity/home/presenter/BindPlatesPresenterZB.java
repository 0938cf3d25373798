/*
 * Keeps the user's bound plates for a list view and runs bind, unbind, removal and verification
 * requests against the server. reqCarList replaces mBindCarInfoList with the server list plus one
 * reused empty entry at the end. The unbind handler then edits that same list in place, and the
 * view reads it through getBindCarInfoList. Verification either opens a separate screen or goes
 * straight to binding. The change flag records that an unbind succeeded, for the caller to read.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.entity.BindCarResult;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.parking.ui.activity.VeriCarPlateActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelZB;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class BindPlatesPresenterZB extends BasePresenter<BindPlatesContractSub.IViewSub, BindPlatesModelZB> {

    /**
     * Server plates followed by mEmptyBindCarInfo as the last element; emptied entirely once the
     * last real plate is unbound.
     */
    private List<BindCarInfo> mBindCarInfoList = new ArrayList<>();

    private boolean change;
    public static final int CONSTANT_NEED_VERI = 1;
    /**
     * Created once and reused by every rebuild, so the unbind handler can find it in the list.
     */
    private BindCarInfo mEmptyBindCarInfo;
    /**
     * Copied from each list response and reset to false after a successful unbind.
     */
    private boolean isOverBindPlates;

    public BindPlatesPresenterZB(Activity activity, BindPlatesContractSub.IViewSub mView, BindPlatesModelZB mModel) {
        super(activity, mView, mModel);
    }

    public boolean isOverBindPlates() {
        return isOverBindPlates;
    }

    public void reqCarList() {
        Subscription subscription = mModel.getBindCarList()
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel result) {
                        // Cleared here and again in onGetBindCarList, which then refills it.
                        mBindCarInfoList.clear();
                        int maxcount = result.getMaxcount();
                        int bindcount = result.getBindcount();
                        isOverBindPlates = result.isOverBindPlates();
                        mView.onOverBindPlatesCount(isOverBindPlates, maxcount, bindcount);
                        List<BindCarInfo> list = result.getData();
                        // A null or empty server list still yields a list holding only the empty
                        // entry, and the view is additionally told there are no bound plates.
                        onGetBindCarList(list);
                        if (list == null || list.isEmpty())
                            mView.notifyBindPlates(true);
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // Errors only show the message; the base error handling is not called.
                        mView.showMsg(e.getMsg());
                    }
                });
        rxManage.add(subscription);
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }

    public List<BindCarInfo> getBindCarInfoList() {
        return mBindCarInfoList;
    }

    private void onGetBindCarList(List<BindCarInfo> datas) {
        mBindCarInfoList.clear();
        if (datas != null && !datas.isEmpty()) {
            mBindCarInfoList.addAll(datas);

        }

        // trailing empty entry for the "add plate" item
        if (mEmptyBindCarInfo == null)
            mEmptyBindCarInfo = new BindCarInfo();
        mBindCarInfoList.add(mEmptyBindCarInfo);

        mView.notifyDataSetChanged();
    }

    public void reqUnBindCar(BindCarInfo item) {

        if (item == null)
            return;

        // The plate is matched later by this id, not by its position in the list.
        final String carId = item.id;
        Observable<ResBase> unBindFlow;

        unBindFlow = mModel.reqUnBindCar(carId);

        Subscription s = unBindFlow
                .compose(RxUtils.getScheduler(true, mView)).subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                        // Only success is overridden; failures use the base subscriber's handling.
                        onUnBindPlateSuccess(item, carId, result);
                    }
                });

        rxManage.add(s);
    }

    protected void onUnBindPlateSuccess(BindCarInfo item, String carId, ResBase result) {
        UMAnalyzer.onEvent(mContext, "Bound_unlinksucceed");
        setChange(true);
        mView.showMsg(result.msg);
        // The scan runs over the whole list without stopping, so if several entries share the id,
        // the last one is removed.
        int position = -1;
        int count = mBindCarInfoList.size();
        for (int i = 0; i < count; ++i) {
            if (carId.equals(mBindCarInfoList.get(i).id))
                position = i;
        }
        if (position > -1) {
            mBindCarInfoList.remove(position);
            // Removing a plate clears the over-limit state locally and passes zero counts to the
            // view instead of refetching.
            isOverBindPlates = false;
            mView.onOverBindPlatesCount(false, 0, 0);
            // With only the empty entry left, the list is emptied and the view switches to its
            // no-plates state. For example, with one plate bound the size goes from 2 to 1.
            if (mBindCarInfoList.size() == 1 && mEmptyBindCarInfo != null && mBindCarInfoList.contains(mEmptyBindCarInfo)) {
                mBindCarInfoList.clear();
                mView.notifyBindPlates(true);
            }
            mView.notifyDataSetChanged();
        }
    }

    /**
     * Binds through mModel. The locally built bindCarInfo is not sent; it is handed to the view
     * only if the server rejects the bind with appearFlag "1".
     */
    public void reqBindCar(final String carNums, boolean isEnergy) {

        final BindCarInfo bindCarInfo = new BindCarInfo();
        bindCarInfo.carnumber = carNums;
        bindCarInfo.setCarnumtype(isEnergy ? "1" : "0");

        Observable<BindCarResult> bindFlow;

        bindFlow = mModel.reqBindCar(carNums, isEnergy, false, "", "");

        Subscription subscription = bindFlow.compose( RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarResult>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarResult result) {
                        onBindPlateSuccess(result);
                    }

                    @Override
                    public void onUserError(CommonException e) {
                        // Any error that does not carry a BindCarResult whose appearFlag equals
                        // "1" falls back to the base handling.
                        if (e.getResObj() == null || !BindCarResult.class.isInstance(e.getResObj())) {
                            super.onUserError(e);
                            return;
                        }
                        BindCarResult bindResult = (BindCarResult) e.getResObj();
                        if (bindResult == null || bindResult.appearFlag == null
                                || !"1".equals(bindResult.appearFlag)) {
                            super.onUserError(e);
                            return;
                        }
                        mView.onBindPlateFail(bindResult, bindCarInfo);

                    }
                });

        rxManage.add(subscription);
    }

    /**
     * This overload and the next bind through getPubModel() rather than mModel and use only the
     * default error handling.
     */
    public void reqBindCar(final String carType, final String carNumber, boolean queue) {
        Observable<ResBase> f;


            f = getPubModel().reqBindCar(carNumber, carType, queue, false, "", "");


        Subscription subscription = f.compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                        onBindPlateSuccess(result);
                    }
                });

        rxManage.add(subscription);
    }

    public void reqBindCar(final String carNumber, boolean isEnergy, String camera) {
        Observable<ResBase> f;
        f = getPubModel().reqBindCar(carNumber, isEnergy, false, "", "", camera);

        Subscription subscription = f.compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                        onBindPlateSuccess(result);
                    }
                });

        rxManage.add(subscription);
    }

    /**
     *
     * @param carnum  车牌号
     */

    public void carnumDisapper(final String carnum) {
        // On success the plate list is reloaded from the server instead of being edited locally.
        Observable<ResBase> f;
        f = mModel.carnumDisapper(carnum);

        Subscription subscription = f.compose( RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                       reqCarList();
                    }

                });

        rxManage.add(subscription);
    }

    /**
     * All three bind paths end here; a subclass can override it to react to a successful bind.
     */
    protected void onBindPlateSuccess(ResBase result) {
        mView.onBindPlateSuccess(result);
    }

    /**
     * Asks the server whether the plate needs verification before it is bound.
     */
    public void reqVeriCar(final String carNums, final boolean isEnergy) {
        Observable<ResCarVeri> cmdVeri;


            cmdVeri = getPubModel().reqVeriCar(carNums);


        Subscription subscription = cmdVeri.compose( RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResCarVeri>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResCarVeri veri) {
                        // If verification is needed and data is present, the plate and energy flag
                        // are attached and the result is passed to VeriCarPlateActivity, started
                        // for a result with request code 7. If data is null, nothing further
                        // happens. Otherwise the plate is bound directly.
                        if (veri.isveri == CONSTANT_NEED_VERI) {
                            if (veri.data != null) {
                                veri.platenum = carNums;
                                veri.isEnergyCar = isEnergy;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_FLAG_VER_DATA", veri);
                                AppFunctionUtil.openActivityWithBundleForResult(mContext, VeriCarPlateActivity.class, bundle, 7);
                            }
                        } else {
                            reqBindCar(carNums, isEnergy);
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // Errors only show the message, without the base handling.
                        mView.showMsg(e.getMsg());
                    }
                });

        rxManage.add(subscription);
    }


}
