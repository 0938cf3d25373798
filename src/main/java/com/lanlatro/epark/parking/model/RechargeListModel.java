/*
 * Fetches one page of the wallet history for the pull-to-refresh list. The base model supplies
 * pageIndex and pageSize, and this method only adds the method name before signing.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResRechargeRecord;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Pages of the wallet history (top-ups, payments, refunds), newest first.
 */
public class RechargeListModel extends PullToRefreshModel {
    @Override
    public Observable<ResRechargeRecord> reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "getRechargeRecordList");
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        // The reply is a ResRechargeRecord, so besides the page of rows it carries the overall
        // top-up and payment totals.
        return apiService.reqRechargeRecord(MajorEx.securityKeyMethodEnc(treeMap));
    }
}
