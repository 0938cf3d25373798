/*
 * Declares the callback through which a screen receives the invoice explanation once it has
 * loaded.
 */
package com.lanlatro.epark.invoice.interfaces;

import com.lanlatro.epark.entity.InvoiceExplain;
import com.lanlatro.epark.publics.interfaces.IView;

public interface InvoiceExplainContract {
    interface IViewSub extends IView {
        void onGetInvoiceExplainSuccess(InvoiceExplain invoiceExplain);
    }
}
