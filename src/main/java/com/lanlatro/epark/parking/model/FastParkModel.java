/*
 * Builds the quick-parking requests for a berth's live status, the prepaid price for a chosen park
 * time, and the user's bound plates. Each method starts from the MajorEx.getTreeMapByV base map
 * and adds a method name and its parameters. It then passes the map through
 * MajorEx.securityKeyMethodEnc and returns the matching apiService Observable. No state is kept
 * between calls.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class FastParkModel extends BaseModel {
    /**
     * 获取泊位实时状态
     */
    public Observable<ResPark> reqBerthState(String berthcode) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getBerthNowStatus");
        temp.put("berthcode", berthcode);
        // Unlike reqParkPrice, comid here is this build's own rather than a value supplied by the
        // caller.
        temp.put("comid", BuildConfig.COMID);
        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.reqBerthState(tree);
    }

    /**
     * chargeTime is sent as its decimal string under parktime, so 60 becomes "60"; ecid goes out
     * as orderid and parktype as vehicletype.
     */
    public Observable<ResParkPrice> reqParkPrice(String code, int chargeTime, String ecid, String parktype, String comid, BindCarInfo bindCarInfo) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "prepaidParkTime");
        temp.put("berthcode", code);
        temp.put("parktime", String.valueOf(chargeTime));
        temp.put("orderid", ecid);
        temp.put("vehicletype", parktype);
        // The plate is optional and is added only when both the BindCarInfo and its carnumber are
        // non-null, so a missing car or plate leaves the key out instead of storing null.
        if (null != bindCarInfo) {
            String carnumber = bindCarInfo.getCarnumber();
            if (null != carnumber) {
                temp.put("carnumber", carnumber);
            }
        }
        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(MajorEx.getComId(temp, comid));
        return apiService.reqParkPrice(tree);
    }

    public Observable<BindCarModel> getBindCarList(){
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getBindedCarnumList");
        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.getBindCarList(tree);
    }
}
