/*
 * Fetches month-card details through one request, getMonthCardPayInfo, whose isRenew flag is fixed
 * by the two one-argument wrappers. The service-detail view passes false and the payment view
 * passes true.
 */
package com.lanlatro.epark.card.model;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class CardDetailsModel extends BaseModel {

    /**
     * 获取月卡服务的我的服务详情
     */
    public Observable<CardInfo> getMonthCardInfo(String monthcardid) {
        return getMonthCardPayInfo(monthcardid, false);
    }

    /**
     * 获取月卡服务的月卡支付详情，续费时传isRenew参数为1
     */
    public Observable<CardInfo> getMonthCardPayInfo(String monthcardid) {
        return getMonthCardPayInfo(monthcardid, true);
    }

    public Observable<CardInfo> getMonthCardPayInfo(String monthcardid, boolean isRenew) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getMonthCardPayInfo");
        mTreeMap.put("monthcardid", monthcardid);
        // The flag is always sent: getMonthCardInfo("7") puts isRenew "0", and
        // getMonthCardPayInfo("7") puts "1". The map then goes through securityKeyMethodEnc and on
        // to getCardInfo.
        mTreeMap.put("isRenew", isRenew?"1":"0");

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getCardInfo(params);

    }
}
