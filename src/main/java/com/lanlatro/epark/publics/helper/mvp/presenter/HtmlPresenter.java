/*
 * Requests a page address by key from the shared model. On success the address goes to the
 * listener, and unless the listener takes it, the page opens in whatever app handles ACTION_VIEW
 * for it.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.interfaces.IView;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;

/**
 * Looks up a web page by key and opens it, unless the listener takes the address itself.
 */
public class HtmlPresenter extends BasePresenter<IView, Object> {

    public interface OnHtmlAddressListener {
        /**
         * @return true when the address is handled; false opens the page
         */
        boolean onHtmlAddress(String address, UserProtocolEntity response);
    }

    private OnHtmlAddressListener listener;

    public HtmlPresenter(Activity context, IView view, Object model) {
        super(context, view, model);
    }

    public void setOnHtmlAddressListener(OnHtmlAddressListener listener) {
        this.listener = listener;
    }

    public void reqHtmlAddress(String key) {
        // The subscription is kept in rxManage together with the presenter's other requests.
        rxManage.add(getPubModel().reqHtmlAddress(key)
                .compose(RxUtils.<UserProtocolEntity>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<UserProtocolEntity>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(UserProtocolEntity response) {
                        // With no listener the page always opens; a listener returning true stops
                        // it from opening, while false lets it open after the listener has seen
                        // it.
                        if (listener == null || !listener.onHtmlAddress(response.url, response)) {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.url)));
                        }
                    }
                }));
    }
}
