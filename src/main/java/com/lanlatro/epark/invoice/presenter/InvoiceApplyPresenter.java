/*
 * Connects the invoice application screen to its model. Each request is composed with RxUtils'
 * scheduler for the view, subscribed through a BaseSubscriber and added to rxManage.
 * getInvoiceDetail passes the invoice found to the view; applyInvoice shows the server's message
 * and closes the activity with RESULT_OK, so the screen that started it can tell a sent
 * application from a cancel.
 */
package com.lanlatro.epark.invoice.presenter;

import android.app.Activity;

import com.lanlatro.epark.entity.ReInvoiceInfo;
import com.lanlatro.epark.invoice.interfaces.InvoiceApplyContract;
import com.lanlatro.epark.invoice.model.InvoiceApplyModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.synedex.ecarnetwork.base.BaseSubscriber;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.util.rx.RxUtils;

public class InvoiceApplyPresenter extends BasePresenter<InvoiceApplyContract.IViewSub, InvoiceApplyModel> {

    public InvoiceApplyPresenter(Activity context, InvoiceApplyContract.IViewSub view, InvoiceApplyModel model) {
        super(context, view, model);
    }

    public void getInvoiceDetail(String id, String ploComId, String ordertype) {
        // ploComId may be null for orders without one; the model then leaves it out.
        rxManage.add(mModel.getInvoiceDetail(id, ploComId, ordertype).compose(RxUtils.<ReInvoiceInfo>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ReInvoiceInfo>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ReInvoiceInfo info) {
                        mView.onGetInvoiceDetailSuccess(info);
                    }
                }));
    }

    /**
     * Sends the application; once accepted the screen closes with RESULT_OK.
     */
    public void applyInvoice(String invoiceType, String title, String num, String address, String content, String amount,
                             String email, String phone, String ordertype, String id, String ploComId) {
        // The id argument is sent as the model's ids, so it may hold several order ids joined by
        // commas.
        rxManage.add(mModel.applyInvoice(invoiceType, title, num, address, content, amount, email, phone, ordertype, id, ploComId)
                .compose(RxUtils.<ResBase>getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase res) {
                        mView.showMsg(res.msg);
                        // The result is set before finish so that it is the one the starting
                        // screen receives.
                        mContext.setResult(Activity.RESULT_OK);
                        mContext.finish();
                    }
                }));
    }
}
