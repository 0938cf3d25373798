/*
 * Builds two signed requests on the inherited apiService: one fetches the list of bound plates and
 * one unbinds a plate.
 */
package com.lanlatro.epark.trinity.home.model;

import com.synedex.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class BindPlatesModel extends BaseModel {

    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        // Only the method key is added; no service or module is set here.
        map.put("method", "getBindedCarnumList");
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        return apiService.getBindCarList(tm);
    }

    public Observable<ResBase> reqUnBindCar(String carnum) {
        TreeMap<String, String> map = MajorEx.getTreeMapByV();
        map.put("method","unBindCarnum");
        map.put("carnum", carnum);
        // TreeMap.put replaces the earlier "method" entry, so the request carries "cancelBind";
        // the plate is sent as both carnum and id.
        map.put("method", "cancelBind");//方法名
        map.put("id", carnum);
        map.put("service", "CarCertified");
        map.put("module", "meb");
        TreeMap<String, String> tm = MajorEx.securityKeyMethodEnc(map);
        return apiService.reqUnBindCar(tm);
    }
}
