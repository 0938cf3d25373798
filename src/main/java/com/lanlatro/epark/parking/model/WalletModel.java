/*
 * Requests the wallet refund data for the stored user phone number: the refund amount record and
 * whether the user may get a refund. Both calls use the WalletRefund service and read the phone
 * from SettingPreferences at call time, so they use whatever number is stored when they run.
 */
package com.lanlatro.epark.parking.model;

import com.synedex.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class WalletModel extends BaseModel {
    /**
     * 查询退款金额信息
     * */
    public Observable<ResRefundInfoBean> addrefund() {
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "getRefundRecordMoneyByPhoneNumber");
        temp.put("service", "WalletRefund");
        temp.put("refundPhoneNumber", SettingPreferences.getInstance().getUserPhone());
        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.addrefund(tree);
    }
    /**
     * 验证用户是否具有退款资格
     * */
    public Observable<ResBase> verifyrefundstatus() {
        // Returns only a ResBase, so the answer is carried by the base response fields rather than
        // by a dedicated bean.
        TreeMap<String, String> temp = MajorEx.getTreeMapByV();
        temp.put("method", "checkRefundStatus");
        temp.put("service","WalletRefund");
        temp.put("refundPhoneNumber", SettingPreferences.getInstance().getUserPhone());
        TreeMap<String, String> tree = MajorEx.securityKeyMethodEnc(temp);
        return apiService.verifyrefundstatus(tree);
    }
}
