/*
 * Requests for applying for a parking-lot card: listing bound plates, listing card types for an
 * operator id, and submitting the application. Each builds its map from MajorEx.getTreeMapByV(),
 * and the type and submit calls add service "PloCard" next to method. Every map passes through
 * MajorEx.securityKeyMethodEnc before the service call. That call is the inherited apiService for
 * plates and a ZC service created by ApiBox for the other two.
 */
package com.lanlatro.epark.card.model;

import com.synedex.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.base.ZC;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;

import java.util.TreeMap;

import rx.Observable;

public class PloCardApplyModel extends BaseModel {

    /**
     * 获取车卡办理车牌列表
     */
    public Observable<BindCarModel> getBindCarList() {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getBindedCarnumList");

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);
        return apiService.getBindCarList(params);
    }

    /**
     * 获取车卡类型列表
     */
    public Observable<ResBaseList<PloCardTypeInfo>> getCardTypeList(String cid) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "getCardTypeList");
        mTreeMap.put("service", "PloCard");
        // cid is put as given, and TreeMap accepts a null value, so a null cid is not rejected at
        // this point.
        mTreeMap.put("cid", cid);

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);

        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getPloCardTypeList(params);
    }

    /**
     * 车卡办理
     */
    public Observable<PloCardInfo> addCard(String cardid, String realname, String tel, int number,
                                           PloSearchInfo ploSearchData, BindCarInfo carData, PloCardTypeInfo cardTypeData) {
        TreeMap<String, String> mTreeMap = MajorEx.getTreeMapByV();
        mTreeMap.put("method", "addCard");
        mTreeMap.put("service", "PloCard");
        // cardid is optional: a null or empty value leaves the key out.
        if (null != cardid && !cardid.isEmpty())
            mTreeMap.put("cardid", cardid);
        mTreeMap.put("realname", realname);
        mTreeMap.put("tel", tel);
        // number is the caller's count, sent as its decimal string, so 3 gives "3". It is separate
        // from cardnum below, which comes from the chosen card type.
        mTreeMap.put("number", number + "");

        // ploSearchData, carData and cardTypeData are each read without a null check, so a null in
        // any of them throws NullPointerException.
        mTreeMap.put("cid", ploSearchData.getComid());//运营商id
        mTreeMap.put("ploid", ploSearchData.getId());//车场id

        mTreeMap.put("carnumber", carData.getCarnumber());//车牌

        mTreeMap.put("itemtype", cardTypeData.getCardtypeid());//车卡类型id
        mTreeMap.put("unitprice", cardTypeData.getUnitprice());//单价
        mTreeMap.put("cardnum", cardTypeData.getNumber());

        TreeMap<String, String> params = MajorEx.securityKeyMethodEnc(mTreeMap);
        ZC cgroup = ApiBox.getInstance().createService(ZC.class, HttpUrl.Base_Url_Rx);
        return cgroup.getPloCardInfo(params);
    }

}
