/*
 * Builds the account requests for the register and password-reset flows. Each starts from the
 * shared map helper with "method" and "phone", adds the hashed password and SMS code where needed,
 * and goes through MajorEx.securityKeyMethodEnc. checkPhoneExist and register return ResAccount;
 * the other two return only ResBase.
 */
package com.lanlatro.epark.login.model;

import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import rx.Observable;

public class RegisterModel extends BaseModel {

    /**
     * TreeMap keeps its keys in sorted order, so the order in which entries are put does not
     * matter.
     */
    private TreeMap<String, String> map(String method, String phone) {
        TreeMap<String, String> map = MajorEx.getTreeMapByT();
        map.put("method", method);
        map.put("phone", phone);
        return map;
    }

    public Observable<ResAccount> checkPhoneExist(String phone) {
        return apiService.reqAccount(MajorEx.securityKeyMethodEnc(map("checkPhoneExist", phone)));
    }

    public Observable<ResBase> sendMsgCode(String phone) {
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map("sendMsgCode", phone)));
    }

    /**
     * pwdMd5 must already be hashed; RegisterPresenter hashes it before calling.
     */
    public Observable<ResAccount> register(String phone, String pwdMd5, String code) {
        TreeMap<String, String> map = map("register", phone);
        map.put("pwd", pwdMd5);
        map.put("code", code);
        return apiService.reqAccount(MajorEx.securityKeyMethodEnc(map));
    }

    public Observable<ResBase> resetPassword(String phone, String pwdMd5, String code) {
        TreeMap<String, String> map = map("resetPassword", phone);
        map.put("pwd", pwdMd5);
        map.put("code", code);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(map));
    }
}
