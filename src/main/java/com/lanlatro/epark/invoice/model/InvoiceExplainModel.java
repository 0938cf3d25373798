/*
 * Requests the invoice explanation. The MajorEx parameter map gets only the method name, is passed
 * through securityKeyMethodEnc, and is sent through a ZC service that ApiBox creates for
 * Base_Url_Rx, returning an Observable of InvoiceExplain.
 */
package com.lanlatro.epark.invoice.model;

import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.entity.InvoiceExplain;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class InvoiceExplainModel extends BaseModel {

    public Observable<InvoiceExplain> getInvoiceExplain() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getInvoiceExplain");
        return ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx).getInvoiceExplain(MajorEx.securityKeyMethodEnc(map));
    }
}
