/*
 * Builds three arrears checks for a plate number and card type. Each one starts from
 * MajorEx.getTreeMapByV(), adds a "method" key and the request fields, and passes the map through
 * MajorEx.securityKeyMethodEnc. It then hands the result to the isArrears call of a service that
 * ApiBox creates for ZC at HttpUrl.Base_Url_Rx. The three methods differ only in the "method"
 * value and in the third key, which is none, monthcardid or cardid.
 */
package com.lanlatro.epark.card.model;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class ArrearsModel extends BaseModel {

    /**
     * 是否欠费
     */
    public Observable<ArrearsResultInfo> isArrears(String carnumber, String cardtypeid) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "isArrears");
        mTreeMap.put("carnumber", carnumber);
        mTreeMap.put("cardtypeid", cardtypeid);

        // Only the map returned here is sent on, and mTreeMap is not used again, so every key must
        // be put before this step.
        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.isArrears(params);
    }

    /**
     * 是否欠费并且是否限行
     * 月卡选择车牌进行判断
     */
    public Observable<ArrearsResultInfo> isArrearsAndIsLimitRoad(String carnumber, String cardtypeid, String monthcardid) {

        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "isArrearsAndIsLimitRoad");
        mTreeMap.put("carnumber", carnumber);
        mTreeMap.put("cardtypeid", cardtypeid);
        mTreeMap.put("monthcardid", monthcardid);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        // This uses the same isArrears service call as the plain check, so only the method value
        // and monthcardid set this request apart.
        return cgroup.isArrears(params);
    }

    /**
     * 是否欠费并且是否限行
     * 车场车卡进行判断
     */
    public Observable<ArrearsResultInfo> isArrearsAndIsLimitPlo(String carnumber, String cardtypeid, String cardid) {

        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "isArrearsAndIsLimitPlo");
        mTreeMap.put("carnumber", carnumber);
        mTreeMap.put("cardtypeid", cardtypeid);
        mTreeMap.put("cardid", cardid);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.isArrears(params);
    }

}
