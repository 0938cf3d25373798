/*
 * Requests for the month-card application flow: listing bound plates, listing card types for a
 * road section, and submitting an application. Each builds a TreeMap from MajorEx.getTreeMapByV()
 * with a "method" key and passes it through MajorEx.securityKeyMethodEnc. It then returns the
 * Observable of a service call. The plate list goes through the inherited apiService, and the
 * other two go through a service that ApiBox creates for ZC at HttpUrl.Base_Url_Rx.
 */
package com.lanlatro.epark.card.model;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class CardApplyModel extends BaseModel {

    /**
     * 获取月卡办理车牌列表
     */
    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getBindedCarnumList");

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);
        // apiService comes from BaseModel here, not from ApiBox as in the two methods below.
        return apiService.getBindCarList(params);
    }

    /**
     * 获取月卡类型列表
     */
    public Observable<ResBaseList<CardTypeInfo>> getCardTypeList(String sectionid) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getMonthCardTypeList");
        mTreeMap.put("sectionid", sectionid);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getCardTypeList(params);
    }

    /**
     * 月卡办理
     */
    public Observable<CardInfo> addMonthCard(String monthcardid, String monthcardorderid,
                                             String realname, String mebtel, int cardNum, BindCarInfo carInfo,
                                             CardSectionInfo sectionData, CardTypeInfo cardData) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "addMonthCard");
        // Both ids are optional: a null or empty value leaves the key out of the request rather
        // than sending an empty value.
        if (null != monthcardid && !monthcardid.isEmpty())
            mTreeMap.put("monthcardid", monthcardid);
        if (null != monthcardorderid && !monthcardorderid.isEmpty())
            mTreeMap.put("monthcardorderid", monthcardorderid);
        mTreeMap.put("realname", realname);
        mTreeMap.put("mebtel", mebtel);
        // cardNum becomes its decimal string, so 2 gives "2". carInfo, sectionData and cardData
        // are read directly below, so a null in any of them throws NullPointerException before the
        // request is built.
        mTreeMap.put("cardNum", cardNum + "");
        mTreeMap.put("carnumber", carInfo.getCarnumber());
        mTreeMap.put("cantonid", sectionData.getCantonid());
        mTreeMap.put("areaid", sectionData.getAreaid());
        mTreeMap.put("sectionid", sectionData.getSectionid());
        mTreeMap.put("cardtypeid", cardData.getCardtypeid());
        mTreeMap.put("unitprice", cardData.getUnitprice());//单价

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);
        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getCardInfo(params);
    }

}
