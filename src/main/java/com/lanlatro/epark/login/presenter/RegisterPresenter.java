/*
 * Drives the SMS-code, register and reset-password requests through RegisterModel. sendMsgCode
 * starts the injected MsgTimerPresenter after the server accepts, so addMsgTimer must be called
 * before any code is requested, or the success handler throws. Registration ends in
 * LoginPresenter.onLogin, which stores the session and closes the screen; reset shows the server
 * message and closes. Passwords are hashed here with MathsUtil.getMD5Code before they reach the
 * model.
 */
package com.lanlatro.epark.login.presenter;

import android.app.Activity;

import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.login.interfaces.RegiseterContract;
import com.lanlatro.epark.login.model.RegisterModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.helper.mvp.presenter.MsgTimerPresenter;
import com.lanlatro.epark.util.MathsUtil;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * Register and password reset: SMS code (with the button's countdown), then the account request.
 */
public class RegisterPresenter extends BasePresenter<RegiseterContract.IViewSub, RegisterModel> {
    /**
     * Set by addMsgTimer and used only once a code has been sent.
     */
    private MsgTimerPresenter msgTimer;

    public RegisterPresenter(Activity context, RegiseterContract.IViewSub view, RegisterModel model) {
        super(context, view, model);
    }

    public void addMsgTimer(MsgTimerPresenter msgTimer) {
        this.msgTimer = msgTimer;
    }

    /**
     * A registered phone gets the server's message; otherwise a code is sent.
     */
    public void checkPhoneExist(final String phone) {
        rxManage.add(mModel.checkPhoneExist(phone)
                .compose(RxUtils.<ResAccount>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResAccount>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResAccount res) {
                        // Only "1" counts as registered; any other value, null included, goes on
                        // to send the code. res.data must not be null.
                        if ("1".equals(res.data.exist)) {
                            mView.showMsg(res.msg);
                        } else {
                            sendMsgCode(phone);
                        }
                    }
                }));
    }

    public void sendMsgCode(String phone) {
        rxManage.add(mModel.sendMsgCode(phone)
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        // The countdown starts only after the server accepted, so a failed send
                        // leaves the button usable.
                        msgTimer.start();
                        mView.showMsg(res.msg);
                    }
                }));
    }

    /**
     * Registers with the code; the new account is logged in as by LoginPresenter.
     */
    public void checkMsgCode(String phone, String pwd, String code) {
        // The same hashed value is both sent and handed to onLogin, so the stored password matches
        // the one the server received.
        final String pwdMd5 = MathsUtil.getMD5Code(pwd);
        rxManage.add(mModel.register(phone, pwdMd5, code)
                .compose(RxUtils.<ResAccount>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResAccount>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResAccount res) {
                        LoginPresenter.onLogin(mContext, res.data, pwdMd5);
                    }
                }));
    }

    public void resetPassword(String phone, String pwd, String code) {
        rxManage.add(mModel.resetPassword(phone, MathsUtil.getMD5Code(pwd), code)
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        mView.showMsg(res.msg);
                        // On success the server's message is shown and this screen closes.
                        mContext.finish();
                    }
                }));
    }
}
