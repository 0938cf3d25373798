/*
 * Loads the list of unpaid orders for a given plate, for paying on someone else's behalf, through
 * the getUnpayOrdersByCarPlate method.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PayOtherRecordModel extends PullToRefreshModel {


    /**
     * 代缴列表加载数据
     *
     * @param paramInfo 参数封装
     * @param pageIndex 起始页码
     * @param pageSize  每页显示条数
     */
    @Override
    public Observable<ResBaseList<ResOrderInfo>> reqPtrListData(PtrParamInfo paramInfo, String pageIndex, String pageSize) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getUnpayOrdersByCarPlate");
        // Only paramInfo.carPlate is used, after MajorEx.getNotEmptyStr. pageIndex and pageSize
        // never reach the request, so every page call sends the same parameters.
        temp.put("carplate", MajorEx.getNotEmptyStr(paramInfo.carPlate));
        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.reqUnpayOrdersByCarPlate(tree);
    }
}
