/*
 * Declares the callback through which the invoice detail screen receives one loaded invoice.
 */
package com.lanlatro.epark.invoice.interfaces;

import com.lanlatro.epark.invoice.entity.InvoiceDetail;
import com.lanlatro.epark.publics.interfaces.IView;

public interface ElectronicInvoiceDetailContract {
    interface IViewSub extends IView {
        void setSuccData(InvoiceDetail detail);
    }
}
