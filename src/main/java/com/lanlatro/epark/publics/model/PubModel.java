package com.lanlatro.epark.publics.model;

import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.http.mode.ResLimitRecharge;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfoModel;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.synedex.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.publics.base.BaseModel;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelZB;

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

    /**
     * Whether the plate must be verified (frame and engine numbers) before it can be bound.
     */
    public Observable<ResCarVeri> reqVeriCar(String carNumber) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "verifyCarnum");
        treeMap.put("service", "CarCertified");
        treeMap.put("module", "meb");
        treeMap.put("carnum", carNumber);
        return apiService.reqVeriCar(MajorEx.securityKeyMethodEnc(treeMap));
    }

    /**
     * Binds a plate; carType "1" for a new-energy car. isVeri sends the frame and engine numbers.
     */
    public Observable<ResBase> reqBindCar(String carNumber, String carType, boolean queue, boolean isVeri, String carCode, String engineCode) {
        return reqBindCar(carNumber, "1".equals(carType), isVeri, carCode, engineCode, null);
    }

    public Observable<ResBase> reqBindCar(String carNumber, boolean isEnergy, boolean isVeri, String carCode, String engineCode, String camera) {
        return new BindPlatesModelZB().reqBindCar(carNumber, isEnergy, isVeri, carCode, engineCode).cast(ResBase.class);
    }

    public Observable<UserModel> reqUserAccount() {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "getUserAccount");
        return apiService.reqUserAccount(MajorEx.securityKeyMethodEnc(treeMap));
    }

    /**
     * Top-up limits and the wallet balance.
     */
    public Observable<ResLimitRecharge> reqLimitRecharge() {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "getLimitRecharge");
        return apiService.reqLimitRecharge(MajorEx.securityKeyMethodEnc(treeMap));
    }

    /**
     * Whether the promotion may be offered now (state 1).
     */
    public Observable<ResBase> reqActShow(String actId) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByV();
        treeMap.put("method", "actShow");
        treeMap.put("actid", actId);
        return apiService.reqBase(MajorEx.securityKeyMethodEnc(treeMap));
    }

    /**
     * Creates a wallet top-up order of money yuan, paid through the channel ("1" WeChat, "3" Alipay).
     */
    public Observable<ResRechargeSubMoney> reqRecharge(String money, String channel) {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByT();
        treeMap.put("method", "rechargeOnline");
        treeMap.put("money", money);
        treeMap.put("channel", channel);
        return apiService.reqChargeNum(MajorEx.securityKeyMethodEnc(treeMap));
    }

    /**
     * The home page's base info; sent with the session when logged in, so it holds the user's plates.
     */
    public Observable<BaseInfoModel> getBaseInfoNew() {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByTForTrinity();
        treeMap.put("method", "getBaseInfoNew");
        return apiService.getBaseInfoNew(MajorEx.securityKeyMethodEnc(treeMap));
    }

    /**
     * The user's road orders in progress.
     */
    public Observable<ParkingOrderInfoModel> getMebRoadParkingOrder() {
        TreeMap<String, String> treeMap = MajorEx.getTreeMapByTForTrinity();
        treeMap.put("method", "getMebRoadParkingOrder");
        return apiService.getMebRoadParkingOrder(MajorEx.securityKeyMethodEnc(treeMap));
    }
}
