/*
 * Loads the car-life services, splits them by their banner flag into two lists for the view, and
 * reports the count of taps on one service. An empty reply and a refused request both end in
 * hasNoDataCallback, so the screen has a single way to show "nothing". Counting taps runs in the
 * background, and its result is ignored.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.trinity.home.interfaces.CarServicesContract;
import com.lanlatro.epark.trinity.home.model.CarServicesModel;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the car-life services into banner and list; none at all (or a refusal) is "no data".
 */
public class CarServicesPresenter extends BasePresenter<CarServicesContract.IViewSub, CarServicesModel> {

    public CarServicesPresenter(Activity activity, CarServicesContract.IViewSub view, CarServicesModel model) {
        super(activity, view, model);
    }

    public void reqCarLifeShowList() {
        rxManage.add(mModel.reqCarLifeShowList()
                .compose(RxUtils.<ResBaseList<ResCarServicesInfo>>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBaseList<ResCarServicesInfo>>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBaseList<ResCarServicesInfo> res) {
                        // A null list and an empty list are treated the same, and neither list
                        // callback fires in that case.
                        if (res.data == null || res.data.isEmpty()) {
                            mView.hasNoDataCallback();
                            return;
                        }
                        List<ResCarServicesInfo> banner = new ArrayList<>();
                        List<ResCarServicesInfo> list = new ArrayList<>();
                        // "1".equals also handles a null flag. Example: flags "1", "0" and null
                        // give a banner list of 1 and a services list of 2. Both lists are passed
                        // on even when one of them is empty.
                        for (ResCarServicesInfo info : res.data) {
                            ("1".equals(info.isbanner) ? banner : list).add(info);
                        }
                        mView.showBannerList(banner);
                        mView.showServicesList(list);
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // super runs first so the base error handling still happens, and then the
                        // view is told there is no data.
                        super.onUserError(ex);
                        mView.hasNoDataCallback();
                    }
                }));
    }

    /**
     * This call does nothing on success and leaves errors to BaseSubscriber. It is subscribed with
     * false, unlike the list request.
     */
    public void reqUpdateClickRate(String id) {
        rxManage.add(mModel.reqUpdateClickRate(id)
                .compose(RxUtils.<ResBase>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                    }
                }));
    }
}
