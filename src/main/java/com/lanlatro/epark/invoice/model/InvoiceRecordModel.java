/*
 * Pages through the user's invoices for a pull-to-refresh list. The base class gives page index
 * and size, which join isPage "1" and the method name in MajorEx's map; the encoded map goes
 * through a ZC service for Base_Url_Rx, and the reply is a ResBaseList of InvoiceEntity.
 */
package com.lanlatro.epark.invoice.model;

import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.entity.InvoiceEntity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * The user's invoices, newest first.
 */
public class InvoiceRecordModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<InvoiceEntity>> reqPtrListData(PtrParamInfo info, String pageIndex, String pageSize) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method", "getinvoicelist");
        map.put("isPage", "1");
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx).getinvoicelist(MajorEx.securityKeyMethodEnc(map));
    }
}
