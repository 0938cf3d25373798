/*
 * Builds the request for one invoice's detail: the shared parameter map from MajorEx gets the
 * method name and invoice id, is passed through securityKeyMethodEnc, and goes out through the
 * inherited apiService.
 */
package com.lanlatro.epark.invoice.model;

import com.lanlatro.epark.invoice.entity.InvoiceDetail;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class ElectronicInvoiceDetailModel extends BaseModel {

    /**
     * One invoice with its orders and the address of its PDF.
     */
    public Observable<InvoiceDetail> reqMebInvoiceDetail(String invoiceid) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getMebInvoiceDetail");
        map.put("invoiceid", invoiceid);
        return apiService.reqMebInvoiceDetail(MajorEx.securityKeyMethodEnc(map));
    }
}
