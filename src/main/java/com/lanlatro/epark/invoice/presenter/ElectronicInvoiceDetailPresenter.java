/*
 * Loads one invoice for the detail screen. The model's Observable is composed with RxUtils'
 * scheduler for the view, subscribed through a BaseSubscriber built with the activity and view,
 * and the subscription is added to rxManage. Only a successful reply reaches the view, through
 * setSuccData.
 */
package com.lanlatro.epark.invoice.presenter;

import android.app.Activity;

import com.lanlatro.epark.invoice.entity.InvoiceDetail;
import com.lanlatro.epark.invoice.interfaces.ElectronicInvoiceDetailContract;
import com.lanlatro.epark.invoice.model.ElectronicInvoiceDetailModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.util.rx.RxUtils;

public class ElectronicInvoiceDetailPresenter extends BasePresenter<ElectronicInvoiceDetailContract.IViewSub, ElectronicInvoiceDetailModel> {

    public ElectronicInvoiceDetailPresenter(Activity context, ElectronicInvoiceDetailContract.IViewSub view, ElectronicInvoiceDetailModel model) {
        super(context, view, model);
    }

    public void reqMebInvoiceDetail(String invoiceid) {
        // Failures get no code here; they are left to BaseSubscriber and the shared scheduler.
        rxManage.add(mModel.reqMebInvoiceDetail(invoiceid).compose(RxUtils.<InvoiceDetail>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<InvoiceDetail>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(InvoiceDetail detail) {
                        mView.setSuccData(detail);
                    }
                }));
    }
}
