/*
 * Builds the two requests of the invoice application screen: reading the invoice that already
 * holds an order, and applying for a new one. Both start from MajorEx's parameter map, add a
 * method name and fields, and send the map after securityKeyMethodEnc; the first through a ZC
 * service that ApiBox creates for Base_Url_Rx, the second through the inherited apiService.
 */
package com.lanlatro.epark.invoice.model;

import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.entity.ReInvoiceInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

public class InvoiceApplyModel extends BaseModel {

    /**
     * The invoice that already holds the order.
     */
    public Observable<ReInvoiceInfo> getInvoiceDetail(String id, String ploComId, String ordertype) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getInvoiceDetail");
        map.put("id", id);
        map.put("ordertype", ordertype);
        // A null ploComId leaves the key out of the request entirely, rather than sending it
        // without a value.
        putIfSet(map, "ploComId", ploComId);
        return ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx).getInvoiceDetail(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * One invoice for the orders in ids (comma separated); invoiceType "0" person, "1" company.
     */
    public Observable<ResBase> applyInvoice(String invoiceType, String title, String num, String address, String content, String amount,
                                            String email, String phone, String ordertype, String ids, String ploComId) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "applyInvoice");
        map.put("invoicetype", invoiceType);
        map.put("title", title);
        // Tax number and address are optional, so a person's invoice without them sends neither
        // key.
        putIfSet(map, "taxpayernum", num);
        putIfSet(map, "address", address);
        map.put("content", content);
        map.put("amount", amount);
        map.put("email", email);
        map.put("mebtel", phone);
        map.put("ordertype", ordertype);
        map.put("ids", ids);
        putIfSet(map, "ploComId", ploComId);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }

    /**
     * Adds the pair only when the value has at least one character; a null or empty value leaves
     * the map unchanged.
     */
    private static void putIfSet(TreeMap<String, String> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }
}
