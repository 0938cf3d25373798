/*
 * Reads one parking-lot card's details and cancels a card application, and both requests carry
 * service "PloCard". The details request goes through a ZC service created by ApiBox and returns
 * PloCardInfo. The cancel goes through the inherited apiService and returns only a ResBase.
 */
package com.lanlatro.epark.card.model;

import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PloCardDetailsModel extends BaseModel {

    /**
     * 获取车卡详情
     */
    public Observable<PloCardInfo> getCardInfo(String cardid, boolean ishandle) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getCardInfo");
        mTreeMap.put("service", "PloCard");
        mTreeMap.put("cardid", cardid);
        // ishandle is sent only when true; false leaves the key out instead of sending "0".
        if (ishandle) mTreeMap.put("ishandle", "1");

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getPloCardInfo(params);

    }

    /**
     * 取消车卡办理
     */
    public Observable<ResBase> disableCardById(PloCardInfo ploCardData) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "disableCardById");
        mTreeMap.put("service", "PloCard");
        // Every field is copied from the card object the caller holds, including its updatetime. A
        // null ploCardData throws NullPointerException here.
        mTreeMap.put("cardid", ploCardData.getId());
        mTreeMap.put("cardcode", ploCardData.getCardcode());
        mTreeMap.put("ploid", ploCardData.getPloid());
        mTreeMap.put("cid", ploCardData.getCid());
        mTreeMap.put("carnumber", ploCardData.getCarnumber());
        mTreeMap.put("updatetime", ploCardData.getUpdatetime());

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);
        return apiService.reqBase(params);
    }
}
