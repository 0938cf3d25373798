/*
 * Declares a Retrofit service whose methods all send a GET to the same relative path "data". The
 * server can tell the operations apart only by the query parameters the caller puts in the
 * TreeMap, so the map alone decides which server action runs. Each method returns an RxJava 1
 * Observable of its typed reply: single objects, ResBase for status-only answers, or ResBaseList
 * for lists. With Retrofit's RxJava adapter, the request is sent when the Observable is
 * subscribed, not when the method is called.
 */
package com.lanlatro.epark.base;

import com.synedex.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.BindCarResult;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.entity.InvoiceEntity;
import com.lanlatro.epark.entity.InvoiceExplain;
import com.lanlatro.epark.entity.InvoiceList;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.entity.ReInvoiceInfo;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.TreeMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Because every map uses encoded = true, Retrofit puts keys and values into the URL unchanged, so
 * callers must percent-encode any reserved or non-ASCII text themselves. A TreeMap iterates in
 * ascending key order, so the query string always lists parameters sorted by key.
 */
public interface ZC {

    @GET("data")
    Observable<InvoiceList> getCanInvoiceOrderList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<InvoiceExplain> getInvoiceExplain(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<InvoiceEntity>> getinvoicelist(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<CardInfo> getCardInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<PloCardInfo> getPloCardInfo(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * This call and uploadCarCertified also parse only ResBase, so their result carries no payload
     * beyond the base fields.
     */
    @GET("data")
    Observable<ResBase> certifiedAppear(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<BindCarResult> reqUnBindCar(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ReInvoiceInfo> getInvoiceDetail(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<CardSectionInfo>> getSectionList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<CardTypeInfo>> getCardTypeList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<PloCardTypeInfo>> getPloCardTypeList(@QueryMap(encoded = true) TreeMap<String, String> map);


    @GET("data")
    Observable<ResBaseList<CardInfo>> getCardList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<PloSearchInfo>> getPloSearchInfoList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBaseList<PloCardInfo>> getPloCardList(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ArrearsResultInfo> isArrears(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> uploadCarCertified(@QueryMap(encoded = true) TreeMap<String, String> map);

    /**
     * Catch-all for any request whose reply needs only the ResBase fields; the map chooses the
     * action. The coupon call below follows the same pattern but parses a ResCouponEntity.
     */
    @GET("data")
    Observable<ResBase> returnResBaseMethod(@QueryMap(encoded = true) TreeMap<String, String> map);

    //优惠券
    @GET("data")
    Observable<ResCouponEntity> reqUsableCoupon(@QueryMap(encoded = true) TreeMap<String, String> map);


}
