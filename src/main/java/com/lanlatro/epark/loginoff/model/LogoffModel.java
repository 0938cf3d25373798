/*
 * Builds the two account-closing requests: checkLogoff asks the server for anything that blocks
 * closing and returns LogoffInfo, and applyLogoff sends the SMS code and reason. Both follow the
 * same map, "method" and securityKeyMethodEnc pattern as the login models.
 */
package com.lanlatro.epark.loginoff.model;

import com.lanlatro.epark.loginoff.entity.LogoffInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

public class LogoffModel extends BaseModel {

    public Observable<LogoffInfo> checkLogoff() {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "checkLogoff");
        return apiService.reqLogoffInfo(MajorEx.securityKeyMethodEnc(map));
    }

    public Observable<ResBase> applyLogoff(String code, String reason) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "applyLogoff");
        map.put("code", code);
        // The reason may be empty; LogoffApplyActivity sends the trimmed text.
        map.put("reason", reason);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
