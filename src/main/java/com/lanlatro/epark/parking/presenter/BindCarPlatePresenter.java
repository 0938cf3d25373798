/*
 * Keeps the bound-plate list for the plate binding screen and runs the bind and unbind flows
 * against it. reqCarList rebuilds mCarPlateList from the server and then passes the view the list,
 * the choice between list and add panel, and the add-button limit. reqUnBindCar and reqBindCar
 * both end by calling reqCarList again, so the screen is reloaded from the server after each
 * change. Binding starts at reqVeriCar, which either opens VeriCarPlateActivity with the plate
 * data or calls reqBindCar at once.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.lanlatro.epark.http.mode.ResCarPlate;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.parking.interfaces.BindCarPlateContract;
import com.lanlatro.epark.parking.model.BindCarPlateModel;
import com.lanlatro.epark.parking.ui.activity.VeriCarPlateActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class BindCarPlatePresenter extends BasePresenter<BindCarPlateContract.IViewSub, BindCarPlateModel> {
    /**
     * The list object lasts as long as the presenter: it is cleared and refilled, never replaced,
     * so a view or caller that keeps the reference sees each refill.
     */
    private final ArrayList<ResCarPlate> mCarPlateList = new ArrayList<>();

    public BindCarPlatePresenter(Activity activity, BindCarPlateContract.IViewSub view, BindCarPlateModel model) {
        super(activity, view, model);
    }

    /**
     * Returns the live list, not a copy; callers see later refills, and any change they make
     * reaches the presenter's list.
     */
    public List<ResCarPlate> getCarPlateList() {
        return mCarPlateList;
    }

    /**
     * Shows the bound plates, or the add panel when there are none.
     */
    public void reqCarList() {
        rxManage.add(mModel.getBindCarList().compose(RxUtils.<BindCarModel>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel result) {
                        // The list is cleared before it is refilled, so each reply replaces the
                        // list instead of adding to it; a reply with null data leaves it empty,
                        // and the add panel is shown.
                        mCarPlateList.clear();
                        if (result.getData() != null) {
                            for (BindCarInfo info : result.getData()) {
                                // Only the plate number is copied into each ResCarPlate; no other
                                // BindCarInfo field is carried over.
                                ResCarPlate plate = new ResCarPlate();
                                plate.carnumber = info.carnumber;
                                mCarPlateList.add(plate);
                            }
                        }
                        mView.setAdapter(mCarPlateList);
                        mView.showListView(!mCarPlateList.isEmpty());
                        // The server's maxcount and its isOverBindPlates flag are passed on as
                        // they came.
                        mView.hideAddBtn(result.getMaxcount(), result.isOverBindPlates());
                    }
                }));
    }

    public void reqUnBindCar(String carnumber) {
        rxManage.add(mModel.reqUnBindCar(carnumber).compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                        mView.showMsg(result.msg);
                        // Instead of removing the plate locally, the list is fetched again from
                        // the server after the message is shown.
                        reqCarList();
                    }
                }));
    }

    /**
     * A plate that must be verified opens VeriCarPlateActivity (request 7); any other binds at once.
     */
    public void reqVeriCar(final String carNum, final boolean isNewEnergy) {
        rxManage.add(getPubModel().reqVeriCar(carNum).compose(RxUtils.<ResCarVeri>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResCarVeri>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResCarVeri veri) {
                        // Only isveri 1 needs verification; any other value binds directly.
                        if (veri.isveri == 1) {
                            // The plate and its new-energy flag are written onto the reply itself,
                            // which then travels whole in the bundle, so VeriCarPlateActivity gets
                            // the server's answer and the user's input together.
                            veri.platenum = carNum;
                            veri.isEnergyCar = isNewEnergy;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("INTENT_FLAG_VER_DATA", veri);
                            // The verification screen's result comes back to mContext's
                            // onActivityResult under request code 7.
                            AppFunctionUtil.openActivityWithBundleForResult(mContext, VeriCarPlateActivity.class, bundle, 7);
                        } else {
                            reqBindCar(carNum, isNewEnergy);
                        }
                    }
                }));
    }

    private void reqBindCar(String carNum, boolean isNewEnergy) {
        // New-energy plates are sent as "1" and others as "0"; the two false flags and two empty
        // strings are fixed values on this direct bind path.
        rxManage.add(getPubModel().reqBindCar(carNum, isNewEnergy ? "1" : "0", false, false, "", "")
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase result) {
                        mView.showMsg(result.msg);
                        // After a successful bind the list is reloaded and the view resets its
                        // bind input.
                        reqCarList();
                        mView.initBindView();
                    }
                }));
    }
}
