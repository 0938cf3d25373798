/*
 * Subclasses implement onUserSuccess and may override the three error hooks. By default each hook
 * shows the message on the view, or as a toast when there is no view. Loading is dismissed in
 * onCompleted and onError, not in onNext, so it stays up while onUserSuccess runs. A null view
 * only skips dismissing and falls back to toasts.
 */
package com.synedex.ecarnetwork.base;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.exception.CommonException;
import com.synedex.ecarnetwork.http.exception.InvalidException;
import com.synedex.ecarnetwork.interfaces.security.IInvalid;

import rx.Subscriber;

/**
 * Sorts a reply: state 1 goes to onUserSuccess, any other state to onUserError; a reply failing
 * its signature check goes to onCheckNgisFailed, and network or parse failures to onUnifiedError.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    protected Context context;
    protected IInvalid view;

    public BaseSubscriber(Context context, IInvalid view) {
        this.context = context;
        this.view = view;
    }

    protected abstract void onUserSuccess(T t);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        // A reply that is not a ResBase skips the state check and goes to onOtherNext, which does
        // nothing unless overridden.
        if (t instanceof ResBase) {
            ResBase res = (ResBase) t;
            if (res.state == 1) {
                onUserSuccess(t);
            } else {
                // The state becomes the error code as text. For example, state 0 with msg m
                // becomes CommonException("0", m, res) and reaches onUserError, which shows m.
                onUserError(new CommonException(String.valueOf(res.state), res.msg, res));
            }
        } else {
            onOtherNext(t);
        }
    }

    /**
     * A reply that is not an envelope (or none at all).
     */
    protected void onOtherNext(T t) {
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is dismissed before the hook is chosen, so it is hidden whatever branch follows.
        dismissLoading();
        // The order of these type checks decides which hook runs for each failure.
        if (e instanceof InvalidException) {
            onCheckNgisFailed(context, (InvalidException) e);
        } else if (e instanceof CommonException) {
            onUserError((CommonException) e);
        } else if (e instanceof JsonParseException) {
            onUnifiedError(new CommonException(CommonException.CODE_DATA_FAIL, "数据解析失败", null));
        } else {
            // Any other throwable, such as a timeout or a failed connection, becomes this fixed
            // network message.
            onUnifiedError(new CommonException(CommonException.CODE_NET_FAIL, "网络不给力，请稍后重试", null));
        }
    }

    protected void onUserError(CommonException ex) {
        showMsg(ex.getMsg());
    }

    protected void onUnifiedError(CommonException ex) {
        showMsg(ex.getMsg());
    }

    protected void onCheckNgisFailed(Context context, InvalidException e) {
        showMsg(e.getMsg());
    }

    private void dismissLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }

    private void showMsg(String msg) {
        // A null or empty message shows nothing at all.
        if (msg == null || msg.isEmpty()) {
            return;
        }
        // The view comes first; a toast is used only without a view and with a context.
        if (view != null) {
            view.showMsg(msg);
        } else if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
