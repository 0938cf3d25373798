/*
 * Supplies the pull-to-refresh list of nearby parking lots and the requests for the user's lot
 * orders and their lock and auto-pay switches. Every request starts from
 * MajorEx.getTreeMapByVForTrinity(), adds "method" and its own keys, and goes through
 * securityKeyMethodEnc. The list page is driven by PullToRefreshModel, which passes in the page
 * index and size.
 */
package com.lanlatro.epark.trinity.home.model;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

/**
 * Parking lots near the user (optionally by name), the user's lot stays, their lock and auto-pay.
 */
public class FastParkLotModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<NearInfo>> reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> map = MajorEx.getTreeMapByVForTrinity();
        map.put("method", "getNearPloList");
        // The position comes from NearInfo.getLocationData() at the moment of the request, so each
        // page is searched around wherever the user last was.
        LatLng loc = NearInfo.getLocationData();
        map.put("latitude", Double.toString(loc.latitude));
        map.put("longitude", Double.toString(loc.longitude));
        // Only a null keyword is left out; an empty string is still sent as "keyword".
        if (ptrParamInfo.keyword != null) {
            map.put("keyword", ptrParamInfo.keyword);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return apiService.reqNearPloList(MajorEx.securityKeyMethodEnc(map));
    }

    public Observable<ParkingLotOrderInfoModel> reqLotOrders() {
        TreeMap<String, String> map = MajorEx.getTreeMapByVForTrinity();
        map.put("method", "getMebPloParkingOrder");
        return apiService.reqLotOrders(MajorEx.securityKeyMethodEnc(map));
    }

    public Observable<ResBase> reqLockOrder(String orderId, boolean lock) {
        TreeMap<String, String> map = MajorEx.getTreeMapByVForTrinity();
        map.put("method", "lockPloOrder");
        map.put("orderid", orderId);
        // The flag goes out as text: true becomes "1" and false becomes "0". For example, locking
        // order 42 sends orderid=42 and orderlock=1.
        map.put("orderlock", lock ? "1" : "0");
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }

    public Observable<ResBase> reqAutoPay(boolean on) {
        TreeMap<String, String> map = MajorEx.getTreeMapByVForTrinity();
        map.put("method", "setAutoPay");
        map.put("isautopay", on ? "1" : "0");
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
