/*
 * Builds the request for the app update check and returns the API call as an Observable. The
 * method name, platform code, fixed version string and app name go into a map from MajorEx. That
 * map is passed through securityKeyMethodEnc, and the result is handed to apiService.
 */
package com.lanlatro.epark.publics.helper.mvp.model;

import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

/**
 * 检查升级
 */
public class UpdateApkModel extends BaseModel {

    public Observable<ResAppUpdate> reqAppUpdate() {

        final String APP_CODE = "8";             //平台代码
        final String VERSION_CODE = "1.0.8";
        final String APP_NAME = "roadapp";

        TreeMap<String, String> treeMap = MajorEx.getTreeMapNoneKey();
        treeMap.put("method", "checkForUpdate");
        treeMap.put("appcode", APP_CODE);
        treeMap.put("versionCode", VERSION_CODE);
        treeMap.put("appname", APP_NAME);

        // The map returned here replaces the original, so every parameter must be put before this
        // call.
        treeMap = MajorEx.securityKeyMethodEnc(treeMap);
        return apiService.reqAppUpdate(treeMap);
    }
}
