/*
 * Holds the activity, view and model a presenter works with, plus an RxManage that onDestroy
 * clears. getPubModel creates the PubModel on first use, and the same presenter then reuses it.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;

import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.publics.model.PubModel;
import com.synedex.ecarnetwork.base.manage.RxManage;

public class BasePresenter<V extends IView, M> {
    protected Activity mContext;
    protected V mView;
    protected M mModel;
    protected RxManage rxManage = new RxManage();
    private PubModel pubModel;

    public BasePresenter(Activity context, V view, M model) {
        mContext = context;
        mView = view;
        mModel = model;
    }

    public PubModel getPubModel() {
        if (pubModel == null) {
            pubModel = new PubModel();
        }
        return pubModel;
    }

    public void onDestroy() {
        rxManage.clear();
    }
}
