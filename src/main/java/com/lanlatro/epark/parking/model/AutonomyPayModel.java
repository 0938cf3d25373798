package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * The user's finished road order to pay by oneself (the newest unpaid one; none when all are paid).
 */
public class AutonomyPayModel extends BaseModel {

    public Observable<ResBaseList<ResBackDetail>> reqOrder() {
        TreeMap<String, String> temp = MajorEx.getTreeMapByT();
        temp.put("method", "getAutonomyPayOrder");
        return apiService.reqAutonomyPayOrder(MajorEx.securityKeyMethodEnc(temp));
    }
}
