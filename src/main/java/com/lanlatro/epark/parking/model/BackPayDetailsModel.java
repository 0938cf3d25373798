/*
 * Builds the signed request for the status of a single arrear.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BackPayDetailsModel extends BaseModel {

    /**
     * The arrears list narrowed to one arrear.
     */
    public Observable<ResBackRecord> reqBackDetails(String arrearsId) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getArrearsStatus");
        // islist "0" together with an arrearid asks getArrearsStatus for that arrear alone; the
        // reply still has ResBackRecord's list shape.
        temp.put("islist", "0");
        temp.put("arrearid", MajorEx.getNotEmptyStr(arrearsId));
        // securityKeyMethodEnc gets the finished map, so every parameter has to be put before this
        // call.
        return apiService.reqBackListData(MajorEx.securityKeyMethodEnc(temp));
    }
}
