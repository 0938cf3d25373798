/*
 * Declares the callback through which the application screen gets the invoice already holding an
 * order.
 */
package com.lanlatro.epark.invoice.interfaces;

import com.lanlatro.epark.entity.ReInvoiceInfo;
import com.lanlatro.epark.publics.interfaces.IView;

public interface InvoiceApplyContract {
    interface IViewSub extends IView {
        void onGetInvoiceDetailSuccess(ReInvoiceInfo info);
    }
}
