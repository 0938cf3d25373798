/*
 * Drives login and logout. The requests go through LoginModel, and the shared static onLogin and
 * onLogout store or clear the session in two preference stores, update push registration and post
 * LOGIN_EXIT_FLAG on RxBus. onLogin is also used by registration and onLogout by account closing,
 * so changes there affect those flows.
 */
package com.lanlatro.epark.login.presenter;

import android.app.Activity;

import com.lanlatro.epark.db.ConfigInfo;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.login.interfaces.LoginContract;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.push.PushManager;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.util.rx.RxUtils;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

public class LoginPresenter extends BasePresenter<LoginContract.IViewSub, LoginModel> {
    /**
     * RxBus tag for the login state change; the payload is true after login and false after
     * logout.
     */
    public static final String LOGIN_EXIT_FLAG = "LOGIN_EXIT_FLAG";

    public LoginPresenter(Activity context, LoginContract.IViewSub view, LoginModel model) {
        super(context, view, model);
    }

    /**
     * pwdMd5 is final because the subscriber passes it on to onLogin, which stores it.
     */
    public void reqLogin(String phone, final String pwdMd5) {
        rxManage.add(mModel.reqLogin(phone, pwdMd5)
                .compose(RxUtils.<ResAccount>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResAccount>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResAccount res) {
                        onLogin(mContext, res.data, pwdMd5);
                    }
                }));
    }

    /**
     * Logs out on the server, then here (also when the server no longer knows the session).
     */
    public void reqLogout() {
        rxManage.add(mModel.reqLogout()
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        onLogout(mContext);
                        mContext.finish();
                    }

                    @Override
                    protected void onUserError(CommonException ex) {
                        // Any error is handled as a success, so the local session is cleared and
                        // the screen closes even when the server call fails. res is unused, so
                        // passing null is fine.
                        onUserSuccess(null);
                    }
                }));
    }

    /**
     * Keeps the new session (signing store and account store), lets push follow the user, tells
     * the screens and closes the calling screen with RESULT_OK.
     */
    public static void onLogin(Activity activity, ResAccount.Data data, String pwdMd5) {
        com.synedex.ecarnetwork.db.SettingPreferences session = com.synedex.ecarnetwork.db.SettingPreferences.getDefault(activity);
        // data.ts must parse as a long, or parseLong throws after the session has already been
        // stored.
        session.setSession(data.u, data.t, data.v, data.ts);
        session.setServersTime(Long.parseLong(data.ts));
        SettingPreferences spf = SettingPreferences.getInstance();
        spf.setLogin(data.u, data.phone, pwdMd5);
        spf.setUserBalance(data.balance);
        // Push login happens only when the push setting is on, while onLogout calls
        // PushManager.logout regardless.
        if (ConfigInfo.getPushMessage(activity)) {
            PushManager.login(activity, data.u);
        }
        RxBus.getDefault().post(LOGIN_EXIT_FLAG, true);
        // RESULT_OK tells a screen that started this one for a result that the login succeeded.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Drops the session and the stored password (the phone stays for the next login).
     */
    public static void onLogout(Activity activity) {
        com.synedex.ecarnetwork.db.SettingPreferences.getDefault(activity).setSession(null, null, null, null);
        SettingPreferences spf = SettingPreferences.getInstance();
        // An empty password is stored rather than null, and the current phone is read back and
        // kept.
        spf.setLogin(null, spf.getUserPhone(), "");
        PushManager.logout(activity);
        RxBus.getDefault().post(LOGIN_EXIT_FLAG, false);
    }
}
