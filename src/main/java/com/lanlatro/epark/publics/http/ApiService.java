/*
 * Declares the Retrofit calls of the app's HTTP API. Every GET goes to the same relative path
 * "data" and differs only in the signed query map and the type the reply is parsed into. The
 * operation itself is picked by the map's "method" entry, which PubModel's builders set before
 * signing. Each call returns an RxJava 1 Observable, so Retrofit sends no request until it is
 * subscribed.
 */
package com.lanlatro.epark.publics.http;

import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.http.mode.ResLimitRecharge;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.ResParkPrice;
import com.lanlatro.epark.http.mode.StopRecodeInfoNew;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfoModel;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfoModel;
import com.lanlatro.epark.invoice.entity.InvoiceDetail;
import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.loginoff.entity.LogoffInfo;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
import com.lanlatro.epark.parking.entity.JZImageEntity;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.entity.ResBookBerthList;
import com.lanlatro.epark.parking.entity.ResBookInfo;
import com.lanlatro.epark.parking.entity.ResCarLifeInfo;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.parking.entity.ResRechargeRecord;
import com.lanlatro.epark.parking.entity.ResRechargeSubMoney;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.trinity.entity.ResCarServicesInfo;
import com.lanlatro.epark.trinity.entity.ResChargeInfo;
import com.synedex.ecarnetwork.bean.ResBase;

import java.util.TreeMap;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The service behind BaseModel.apiService: every call is a GET of "data" with the signed map.
 */
public interface ApiService {

    /**
     * encoded = true puts keys and values into the URL as they are, so any URL encoding must
     * already have been done by the caller; being a TreeMap, the map iterates its keys in sorted
     * order.
     */
    @GET("data")
    Observable<ResAppUpdate> reqAppUpdate(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * PubModel.reqHtmlAddress calls this with method getHtmlAddress and a key entry.
     */
    @GET("data")
    Observable<UserProtocolEntity> reqHtmlAddress(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResFeedbackInfo> reqFeedbackDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<BindCarModel> getBindCarList(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * PubModel.reqVeriCar sends method verifyCarnum with service CarCertified, module meb and
     * carnum.
     */
    @GET("data")
    Observable<ResCarVeri> reqVeriCar(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Declared as plain ResBase, so only the reply fields common to all calls, such as msg, are
     * read.
     */
    @GET("data")
    Observable<ResBase> reqUnBindCar(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Multipart POST of one file to the upload address.
     */
    @Multipart
    @POST
    Observable<ResBase> uploadPic(@Url String url, @QueryMap(encoded = true) TreeMap<String, String> map, @Part MultipartBody.Part part);

    /**
     * PubModel.reqUserAccount starts its map from getTreeMapByT rather than getTreeMapByV before
     * adding method getUserAccount.
     */
    @GET("data")
    Observable<UserModel> reqUserAccount(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * List replies are wrapped in ResBaseList, with the row type as its type parameter.
     */
    @GET("data")
    Observable<ResBaseList<ResFeedbackInfo>> reqFeedbackList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResCouponEntity>> reqCouponList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResAccount> reqAccount(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<LogoffInfo> reqLogoffInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<InvoiceDetail> reqMebInvoiceDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * PubModel.reqLimitRecharge calls this with method getLimitRecharge.
     */
    @GET("data")
    Observable<ResLimitRecharge> reqLimitRecharge(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * PubModel.reqRecharge sends method rechargeOnline with money and channel through this call;
     * payOrderUnderway below parses its reply into the same ResRechargeSubMoney type.
     */
    @GET("data")
    Observable<ResRechargeSubMoney> reqChargeNum(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResRechargeRecord> reqRechargeRecord(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResRefundInfoBean> addrefund(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> verifyrefundstatus(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Shares its reply type with reqChargeNum; the caller's method entry picks the operation.
     */
    @GET("data")
    Observable<ResRechargeSubMoney> payOrderUnderway(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBackRecord> reqBackListData(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResOrderInfo>> reqUnpayOrdersByCarPlate(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<StopRecodeInfoNew>> reqStopListData(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<JZImageEntity>> getAPPParkBannerList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<NearInfo>> reqNearPloList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ParkingLotOrderInfoModel> reqLotOrders(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResChargeInfo> reqChargeInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResCarServicesInfo>> reqCarLifeShowList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResCarLifeInfo>> reqCarLifeStoreList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBookBerthList> reqBookBerthList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBookInfo> reqBooking(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResBookInfo>> reqBookRecordList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<ResBackDetail>> reqAutonomyPayOrder(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Used when only the common reply fields matter; PubModel.reqActShow sends method actShow and
     * actid through it.
     */
    @GET("data")
    Observable<ResBase> reqBase(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResPark> reqBerthState(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResParkPrice> reqParkPrice(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * PubModel builds the maps for this call and for getMebRoadParkingOrder below with
     * getTreeMapByTForTrinity.
     */
    @GET("data")
    Observable<BaseInfoModel> getBaseInfoNew(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ParkingOrderInfoModel> getMebRoadParkingOrder(@QueryMap(encoded = true) TreeMap<String, String> map);
}
