package com.lanlatro.epark.trinity.main.presenter;

import android.app.Activity;

import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * The mine page's account summary: balance and counts go into SettingPreferences for the item views,
 * the unread feedback count stays in the model.
 */
public class MinePresenter extends BasePresenter<MineContract.IViewSub, Object> {
    private UserModel userModel;

    public MinePresenter(Activity context, MineContract.IViewSub view, Object model) {
        super(context, view, model);
    }

    public UserModel getUserModel() {
        return userModel;
    }

    /**
     * Asks for the account; logged out, nothing is asked and the stored counts are cleared.
     */
    public void reqUserAccount() {
        mView.onHandleDataStart(userModel);
        if (!SettingPreferences.getInstance().isLogin()) {
            onUserAccount(null);
            return;
        }
        rxManage.add(getPubModel().reqUserAccount()
                .compose(RxUtils.<UserModel>getScheduler(false, mView))
                .subscribe(new BaseSubscriber<UserModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(UserModel data) {
                        onUserAccount(data);
                    }
                }));
    }

    private void onUserAccount(UserModel data) {
        userModel = data;
        SettingPreferences spf = SettingPreferences.getInstance();
        if (data != null) {
            spf.setUserBalance(data.balance);
        }
        spf.setCouponCount(data == null ? "" : data.couponcount);
        spf.setDiscountCount(data == null ? "" : data.discountcount);
        spf.setIntegralCount(data == null ? "" : data.integralcount);
        mView.onHandleDataComplete(data);
    }
}
