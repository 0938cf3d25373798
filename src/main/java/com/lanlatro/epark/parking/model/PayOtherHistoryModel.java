/*
 * Supplies one page of pay-for-others records to the pull-to-refresh base, which passes the page
 * index and size in as strings.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Orders the user paid for other plates, page by page.
 */
public class PayOtherHistoryModel extends PullToRefreshModel {

    /**
     * paramInfo is not read; only the page index and size shape the request.
     */
    @Override
    public Observable<ResBaseList<StopRecodeInfoNew>> reqPtrListData(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getPayOtherHistoryRecord");
        temp.put("pageIndex", pageIndex);
        temp.put("pageSize", pageSize);
        // The reply goes through the same apiService method as the parking records list and comes
        // back as StopRecodeInfoNew rows.
        return apiService.reqStopListData(MajorEx.securityKeyMethodEnc(temp));
    }
}
