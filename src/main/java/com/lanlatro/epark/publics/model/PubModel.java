package com.lanlatro.epark.publics.model;

import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * Requests shared by several screens.
 */
public class PubModel extends BaseModel {

    public Observable<UserProtocolEntity> reqHtmlAddress(String key) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "getHtmlAddress");
        treeMap.put("key", key);
        return apiService.reqHtmlAddress(MajorEx.securityKeyMethodEnc(treeMap));
    }

    public Observable<UserModel> reqUserAccount() {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "getUserAccount");
        return apiService.reqUserAccount(MajorEx.securityKeyMethodEnc(treeMap));
    }
}
