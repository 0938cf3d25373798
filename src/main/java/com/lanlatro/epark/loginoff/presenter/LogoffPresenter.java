/*
 * Runs the two closing steps through LogoffModel. checkLogoff routes to the apply screen or to the
 * error list, depending on what the server returned. Once the server accepts, applyLogoff clears
 * the local session with LoginPresenter.onLogout, opens the result screen with the server message
 * and closes the caller.
 */
package com.lanlatro.epark.loginoff.presenter;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.login.presenter.LoginPresenter;
import com.lanlatro.epark.loginoff.entity.LogoffInfo;
import com.lanlatro.epark.loginoff.model.LogoffModel;
import com.lanlatro.epark.loginoff.ui.activity.LogoffApplyActivity;
import com.lanlatro.epark.loginoff.ui.activity.LogoffErrorActivity;
import com.lanlatro.epark.loginoff.ui.activity.LogoffResultActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IView;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * Account closing: the server's conditions check, then the application with an SMS code.
 */
public class LogoffPresenter extends BasePresenter<IView, LogoffModel> {

    public LogoffPresenter(Activity context, IView view, LogoffModel model) {
        super(context, view, model);
    }

    /**
     * Goes on to the application, or lists what stops the closing.
     */
    public void checkLogoff() {
        rxManage.add(mModel.checkLogoff()
                .compose(RxUtils.<LogoffInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<LogoffInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(LogoffInfo info) {
                        // A null list and an empty list both mean nothing blocks closing. Example:
                        // a messageArr holding one type "3" entry sends the user to
                        // LogoffErrorActivity.
                        if (info.messageArr == null || info.messageArr.isEmpty()) {
                            mContext.startActivity(new Intent(mContext, LogoffApplyActivity.class));
                        } else {
                            LogoffErrorActivity.to(mContext, info);
                        }
                    }
                }));
    }

    /**
     * The closed account is logged out here too before the result shows.
     */
    public void applyLogoff(String code, String reason) {
        rxManage.add(mModel.applyLogoff(code, reason)
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        // Logging out first means the result screen already runs in the logged-out
                        // state, and LOGIN_EXIT_FLAG is posted with false.
                        LoginPresenter.onLogout(mContext);
                        LogoffResultActivity.to(mContext, res.msg);
                        // The apply screen closes, so going back from the result does not return
                        // to it.
                        mContext.finish();
                    }
                }));
    }
}
