/*
 * Builder.build() creates the instance, stores it in a static field that getInstance() reads, and
 * points SettingPreferences at the application. getInstance() returns null until build() has run.
 * Each later build() replaces the instance, but services made earlier keep the client they were
 * built on. All services share one OkHttpClient, and Retrofit objects are cached per base URL.
 * Replies are checked against their signature only when veriNgis was set.
 */
package com.synedex.ecarnetwork.http.api;

import android.app.Application;

import com.google.gson.Gson;
import com.synedex.ecarnetwork.bean.ResBase;
import com.synedex.ecarnetwork.db.SettingPreferences;
import com.synedex.ecarnetwork.http.exception.InvalidException;
import com.synedex.ecarnetwork.util.major.Major;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP client once (timeouts, request key, reply signature check) and the Retrofit
 * services on it.
 */
public class ApiBox {
    public static final String HEADER_NGIS = "ngis";

    /**
     * Null until Builder.build() runs.
     */
    private static ApiBox instance;

    public Application application;
    private final String reqKey;
    private final boolean debug;
    private final OkHttpClient client;
    /**
     * Keyed by the exact base URL string; reached only inside synchronized createService.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private ApiBox(Builder builder) {
        application = builder.application;
        reqKey = builder.reqKey;
        debug = builder.debug;
        // Timeouts are in milliseconds; the Builder's default is 30000 for each.
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .readTimeout(builder.readTimeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connetTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeOut, TimeUnit.MILLISECONDS);
        // Added with addInterceptor, it runs on the final reply after any redirects.
        if (builder.veriNgis) {
            http.addInterceptor(new NgisInterceptor());
        }
        client = http.build();
    }

    public static ApiBox getInstance() {
        return instance;
    }

    public String getReqKey() {
        return reqKey;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Calls with the same baseUrl reuse one Retrofit. Retrofit rejects a base URL whose path does
     * not end in "/".
     */
    public synchronized <S> S createService(Class<S> service, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    /**
     * Rejects a reply whose "ngis" header is not the signature of its body.
     */
    private class NgisInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            // Unsuccessful replies and bodiless ones pass without a check, so the usual error
            // handling still sees them.
            if (body == null || !response.isSuccessful()) {
                return response;
            }
            // string() reads the whole body and closes it, which is why a new body is built before
            // returning.
            String text = body.string();
            // A missing header gives equals(null), which is false, so a reply without a signature
            // is rejected as well.
            if (!Major.sign(text, reqKey).equals(response.header(HEADER_NGIS))) {
                ResBase res = null;
                // The parse is a best effort, so the exception can carry the envelope's msg and
                // state; a body that is not that JSON leaves res null.
                try {
                    res = new Gson().fromJson(text, ResBase.class);
                } catch (RuntimeException ignored) {
                }
                // BaseSubscriber.onError sends an InvalidException to onCheckNgisFailed.
                throw new InvalidException("数据校验失败", res);
            }
            // The body is rebuilt from the text with its original content type, since the first
            // one has already been read.
            return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
        }
    }

    public static class Builder {
        private Application application;
        private boolean debug;
        private String reqKey;
        private int readTimeOut = 30000;
        private int connetTimeOut = 30000;
        private int writeTimeOut = 30000;
        private boolean veriNgis;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder reqKey(String reqKey) {
            this.reqKey = reqKey;
            return this;
        }

        public Builder readTimeOut(int readTimeOut) {
            this.readTimeOut = readTimeOut;
            return this;
        }

        public Builder connetTimeOut(int connetTimeOut) {
            this.connetTimeOut = connetTimeOut;
            return this;
        }

        public Builder writeTimeOut(int writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
            return this;
        }

        public Builder veriNgis(boolean veriNgis) {
            this.veriNgis = veriNgis;
            return this;
        }

        public ApiBox build() {
            // Each build overwrites the shared instance.
            instance = new ApiBox(this);
            // application must be set before build(), because getDefault calls
            // getApplicationContext() on it and a null would throw.
            SettingPreferences.getDefault(application);
            return instance;
        }
    }
}
