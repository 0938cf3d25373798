/*
 * Builds the login and logout requests. Each starts from MajorEx.getTreeMapByT, adds a "method"
 * entry and its parameters, and passes the map through MajorEx.securityKeyMethodEnc to the API
 * service.
 */
package com.lanlatro.epark.login.model;

import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

public class LoginModel extends BaseModel {

    public Observable<ResAccount> reqLogin(String phone, String pwdMd5) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "login");
        map.put("phone", phone);
        // The caller passes the already hashed password, and it is sent as given.
        map.put("pwd", pwdMd5);
        return apiService.reqAccount(MajorEx.securityKeyMethodEnc(map));
    }

    public Observable<ResBase> reqLogout() {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", "logout");
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
