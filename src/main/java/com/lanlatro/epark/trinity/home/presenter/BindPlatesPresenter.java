/*
 * Loads the user's bound plates into a list that the view reads directly, and unbinds, verifies
 * and binds plates through the model and the shared public model. Every load clears the list,
 * refills it from the server and appends the same placeholder entry last, so the list is never
 * empty after a successful load. An unbind sets the change flag and reloads the list. Verification
 * either launches VeriCarPlateActivity or goes straight to reqBindCar.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.parking.ui.activity.VeriCarPlateActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContract;
import com.lanlatro.epark.trinity.home.model.BindPlatesModel;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The older BindPlatesActivity's plates: the list ends with an empty entry for the "add plate" row.
 */
public class BindPlatesPresenter extends BasePresenter<BindPlatesContract.IViewSub, BindPlatesModel> {
    /**
     * This is the list the view binds to; it is returned itself by getBindCarInfoList, so the list
     * is never replaced, only cleared and refilled.
     */
    private final List<BindCarInfo> mBindCarInfoList = new ArrayList<>();
    /**
     * This one placeholder instance is appended after every reload; because the list is cleared
     * first, it appears exactly once, always at the end.
     */
    private final BindCarInfo mEmptyBindCarInfo = new BindCarInfo();
    /**
     * Set to true after a successful unbind. The screen can set or read it through setChange and
     * isChange, for example to tell its caller the plates changed.
     */
    private boolean change;
    private boolean isOverBindPlates;

    public BindPlatesPresenter(Activity activity, BindPlatesContract.IViewSub view, BindPlatesModel model) {
        super(activity, view, model);
    }

    public List<BindCarInfo> getBindCarInfoList() {
        return mBindCarInfoList;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }

    public boolean isOverBindPlates() {
        return isOverBindPlates;
    }

    public void reqCarList() {
        rxManage.add(mModel.getBindCarList().compose(RxUtils.<BindCarModel>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel result) {
                        // Example: a reply with 2 plates, a maximum of 3 and 2 bound gives a list
                        // of 3 entries (2 plates plus the placeholder), and the view receives
                        // (isOver, 3, 2). A null or empty data gives a list holding only the
                        // placeholder.
                        isOverBindPlates = result.isOverBindPlates();
                        mBindCarInfoList.clear();
                        if (result.getData() != null) {
                            mBindCarInfoList.addAll(result.getData());
                        }
                        // This is checked before the placeholder is added, since afterwards the
                        // list always has at least one entry.
                        boolean empty = mBindCarInfoList.isEmpty();
                        mBindCarInfoList.add(mEmptyBindCarInfo);
                        mView.onOverBindPlatesCount(isOverBindPlates, result.getMaxcount(), result.getBindcount());
                        mView.notifyDataSetChanged();
                        // notifyBindPlates(true) is called only when the user has no plates;
                        // otherwise it is not called at all, not called with false.
                        if (empty) {
                            mView.notifyBindPlates(true);
                        }
                    }
                }));
    }

    public void reqUnBindCar(final BindCarInfo info) {
        rxManage.add(mModel.reqUnBindCar(info.carnumber).compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                        // The reload that follows rebuilds the list, and the server's message is
                        // shown before that reply arrives.
                        change = true;
                        mView.showMsg(result.msg);
                        reqCarList();
                    }
                }));
    }

    /**
     * A plate that must be verified opens VeriCarPlateActivity (request 7); any other binds at once.
     */
    public void reqVeriCar(final String carNum, final boolean isEnergy) {
        rxManage.add(getPubModel().reqVeriCar(carNum).compose(RxUtils.<ResCarVeri>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResCarVeri>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResCarVeri veri) {
                        // The plate and its new-energy flag are written onto the reply, so the
                        // verification screen receives everything in one serializable extra. Its
                        // result comes back under request code 7.
                        if (veri.isveri == BindPlatesPresenterZB.CONSTANT_NEED_VERI) {
                            veri.platenum = carNum;
                            veri.isEnergyCar = isEnergy;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("INTENT_FLAG_VER_DATA", veri);
                            AppFunctionUtil.openActivityWithBundleForResult(mContext, VeriCarPlateActivity.class, bundle, 7);
                        } else {
                            reqBindCar(carNum, isEnergy);
                        }
                    }
                }));
    }

    private void reqBindCar(String carNum, boolean isEnergy) {
        // The new-energy flag is sent as "1" or "0". A reply that counts as success goes only to
        // onBindPlateSuccess; this presenter never calls onBindPlateFail.
        rxManage.add(getPubModel().reqBindCar(carNum, isEnergy ? "1" : "0", false, false, "", "")
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                        mView.onBindPlateSuccess(result);
                    }
                }));
    }
}
