/*
 * Builds the requests for a charge pile's detail, an application at a pile, the running session
 * and ending it; every one starts from map(), which sets "method" and, when given, "pilecode".
 * Calls are returned unsubscribed, so the presenters decide when they run and on which thread.
 */
package com.lanlatro.epark.trinity.home.model;

import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.entity.ResChargeInfo;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

/**
 * Charging: a pile's detail, applying at it (status 2 connecting, 3 charging), the running session
 * and its end.
 */
public class FastChargeApplyModel extends BaseModel {

    public Observable<ResBase> reqApplyCharge(String chargeCode) {
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map("applyCharge", chargeCode)));
    }

    /**
     * carno and cartype pass through getNotEmptyStr before they are put, so the server gets
     * whatever that helper makes of a null or empty value rather than a null entry.
     */
    public Observable<ResBase> reqApplyCharge(String chargeCode, String carno, String cartype) {
        TreeMap<String, String> temp = map("applyCharge", chargeCode);
        temp.put("carno", MajorEx.getNotEmptyStr(carno));
        temp.put("cartype", MajorEx.getNotEmptyStr(cartype));
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(temp));
    }

    public Observable<ResChargeInfo> reqChargePile(String chargeCode) {
        return apiService.reqChargeInfo(MajorEx.securityKeyMethodEnc(map("getChargePileInfo", chargeCode)));
    }

    /**
     * With a null code, map() leaves out "pilecode", so the session and end requests carry only
     * the method and the base parameters.
     */
    public Observable<ResChargeInfo> reqChargingInfo() {
        return apiService.reqChargeInfo(MajorEx.securityKeyMethodEnc(map("getChargingInfo", null)));
    }

    public Observable<ResChargeInfo> reqEndCharging() {
        return apiService.reqChargeInfo(MajorEx.securityKeyMethodEnc(map("endCharging", null)));
    }

    /**
     * Shared by every request here; a non-null code, even an empty one, is sent as "pilecode".
     */
    private static TreeMap<String, String> map(String method, String chargeCode) {
        TreeMap<String, String> temp = MajorEx.getTreeMapByTForTrinity();
        temp.put("method", method);
        if (chargeCode != null) {
            temp.put("pilecode", chargeCode);
        }
        return temp;
    }
}
