/*
 * Builds the signed requests for reserving berths: one list request driven by the pull-to-refresh
 * base and three single calls that each return a ResBookInfo. Every request starts from
 * MajorEx.getTreeMapByT, adds a method name and its parameters, and hands the finished map to
 * securityKeyMethodEnc before the apiService call.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResBookBerthList;
import com.lanlatro.epark.parking.entity.ResBookInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Reserved parking: free berths (by keyword), reserving a berth, the running
 * reservation and its end.
 */
public class ReservedModel extends PullToRefreshModel {

    /**
     * The search keyword comes from the shared PtrParamInfo, so a refresh or a next page reuses
     * whatever keyword is stored there.
     */
    @Override
    public Observable<ResBookBerthList> reqPtrListData(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "getBookBerthList");
        temp.put("keyword", MajorEx.getNotEmptyStr(paramInfo.keyword));
        temp.put("pageIndex", pageIndex);
        temp.put("pageSize", pageSize);
        return apiService.reqBookBerthList(MajorEx.securityKeyMethodEnc(temp));
    }

    /**
     * Reserves the berth for a bound plate for the given minutes (15 or 30).
     */
    public Observable<ResBookInfo> reqBook(String berthCode, String carNumber, int minutes) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "bookBerth");
        temp.put("berthcode", berthCode);
        temp.put("carnumber", carNumber);
        // booktime carries the minutes as text, e.g. 30 becomes "30".
        temp.put("booktime", String.valueOf(minutes));
        return apiService.reqBooking(MajorEx.securityKeyMethodEnc(temp));
    }

    /**
     * Needs no parameter beyond the base map. reqBook, reqBookingNow and reqEndBooking all go
     * through apiService.reqBooking and differ only in method name and parameters.
     */
    public Observable<ResBookInfo> reqBookingNow() {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "getBookingNow");
        return apiService.reqBooking(MajorEx.securityKeyMethodEnc(temp));
    }

    /**
     * Takes the id of a reservation, such as ResBookInfo.id.
     */
    public Observable<ResBookInfo> reqEndBooking(String id) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "endBooking");
        temp.put("id", id);
        return apiService.reqBooking(MajorEx.securityKeyMethodEnc(temp));
    }
}
