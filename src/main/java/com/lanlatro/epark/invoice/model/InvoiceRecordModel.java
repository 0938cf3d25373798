package com.lanlatro.epark.invoice.model;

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
        return apiService.getinvoicelist(MajorEx.securityKeyMethodEnc(map));
    }
}
