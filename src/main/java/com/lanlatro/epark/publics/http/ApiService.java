package com.lanlatro.epark.publics.http;

import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.login.entity.ResAccount;
import com.lanlatro.epark.mine.entity.ResFeedbackInfo;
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
    Observable<ResAccount> reqAccount(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> reqResBase(@QueryMap(encoded = true) TreeMap<String, String> map);

    @GET("data")
    Observable<ResBase> reqBase(@QueryMap(encoded = true) TreeMap<String, String> map);
}
