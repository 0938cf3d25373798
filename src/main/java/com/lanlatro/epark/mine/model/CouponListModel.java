/*
 * Requests one page of the user's coupons for pull-to-refresh lists. It sends price, order id and
 * section id from PtrParamInfo along with the paging values.
 */
package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * The user's coupons; with a price (and order/section of a payment) the server marks which apply.
 */
public class CouponListModel extends PullToRefreshModel {

    @Override
    public Observable<ResBaseList<ResCouponEntity>> reqPtrListData(PtrParamInfo ptrParamInfo, String pageIndex, String pageSize) {
        // Starts from MajorEx's base map. Being a TreeMap, it keeps keys sorted until
        // securityKeyMethodEnc encodes it.
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "getCouponList");
        // PtrParamInfo fields that were never set go in as null, which a TreeMap accepts as a
        // value.
        treeMap.put("price", ptrParamInfo.couponParamPrice);
        treeMap.put("orderid", ptrParamInfo.orderid);
        treeMap.put("sectionid", ptrParamInfo.sectionid);
        treeMap.put("pageIndex", pageIndex);
        treeMap.put("pageSize", pageSize);
        return apiService.reqCouponList(MajorEx.securityKeyMethodEnc(treeMap));
    }
}
