/*
 * Fetches the invoice explanation through the model and hands it to the view. The model's
 * observable is composed with RxUtils.getScheduler(true, mView) and subscribed with a
 * BaseSubscriber. On success the result goes straight to onGetInvoiceExplainSuccess.
 */
package com.lanlatro.epark.invoice.presenter;

import android.app.Activity;

import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.entity.InvoiceExplain;
import com.lanlatro.epark.invoice.interfaces.InvoiceExplainContract;
import com.lanlatro.epark.invoice.model.InvoiceExplainModel;
import com.lanlatro.epark.publics.base.BasePresenter;

import rx.Subscription;

public class InvoiceExPlainPresenter extends BasePresenter<InvoiceExplainContract.IViewSub, InvoiceExplainModel> {
    public InvoiceExPlainPresenter(Activity context, InvoiceExplainContract.IViewSub view, InvoiceExplainModel mModel) {
        super(context, view, mModel);
    }

    public void getInvoiceExplain() {
        Subscription subscribe = mModel.getInvoiceExplain().compose(RxUtils.getScheduler(true,mView)).subscribe(new BaseSubscriber<InvoiceExplain>(mContext,mView) {
            @Override
            protected void onUserSuccess(InvoiceExplain invoiceExplain) {
                mView.onGetInvoiceExplainSuccess(invoiceExplain);
            }
        });
        // The subscription is registered with the inherited rxManage; the local variable is the
        // only other place it is held.
        rxManage.add(subscribe);
    }

}
