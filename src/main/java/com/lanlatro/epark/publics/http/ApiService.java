package com.lanlatro.epark.publics.http;

import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.http.mode.ResLimitRecharge;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfoModel;
import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.loginoff.entity.LogoffInfo;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.parking.entity.ResRechargeRecord;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The service behind BaseModel.apiService: every call is a GET of "data" with the signed map.
 */
public interface ApiService {

    @GET("data")
    Observable<ResAppUpdate> reqAppUpdate(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<UserProtocolEntity> reqHtmlAddress(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResFeedbackInfo> reqFeedbackDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<UserModel> reqUserAccount(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResFeedbackInfo>> reqFeedbackList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResCouponEntity>> reqCouponList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResAccount> reqAccount(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<LogoffInfo> reqLogoffInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> reqResBase(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResLimitRecharge> reqLimitRecharge(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResRechargeSubMoney> reqChargeNum(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResRechargeRecord> reqRechargeRecord(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResRefundInfoBean> addrefund(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> verifyrefundstatus(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<BaseInfoModel> getBaseInfoNew(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ParkingOrderInfoModel> getMebRoadParkingOrder(@QueryMap(encoded = true) TreeMap<String, String> map);
}
