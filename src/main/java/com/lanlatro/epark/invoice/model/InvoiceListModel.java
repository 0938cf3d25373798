/*
 * Supplies the page requests of a pull-to-refresh list. The caller provides the filters in
 * PtrParamInfo and the page index and size as text; they go with the method name into MajorEx's
 * map, which is encoded and sent through a ZC service for Base_Url_Rx.
 */
package com.lanlatro.epark.invoice.model;

import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.entity.InvoiceList;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * The paid orders of one type (searchType) not yet invoiced; startTick "yyyy-MM" limits them to a
 * month, merchantId to one merchant.
 */
public class InvoiceListModel extends PullToRefreshModel {

    @Override
    public Observable<InvoiceList> reqPtrListData(PtrParamInfo info, String pageIndex, String pageSize) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getCanInvoiceOrderList");
        map.put("searchType", info.searchType);
        // Only null leaves a filter out; unlike a putIfSet check, an empty startTick or merchantId
        // would still be sent.
        if (info.startTick != null) {
            map.put("startTick", info.startTick);
        }
        if (info.merchantId != null) {
            map.put("merchantId", info.merchantId);
        }
        // isPage "1" asks for one page, pageIndex and pageSize chosen by the base class.
        map.put("isPage", "1");
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx).getCanInvoiceOrderList(MajorEx.securityKeyMethodEnc(map));
    }
}
