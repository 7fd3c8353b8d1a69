/*
 * Builds a whole new Retrofit instance and ApiStores proxy on every call, with Gson for bodies and
 * RxJava for calls.
 */
package com.jalberia.onemoreagain.utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 生成访问服务器的ApiStores，服务器地址可用系统属性onemoreagain.serverUrl指定
 */
public class ApiClient {

    /**
     * The system property wins when it is set. Retrofit rejects a base URL that does not end with
     * "/".
     */
    public static ApiStores retrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("onemoreagain.serverUrl", ConfigInfo.getServerUrl()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiStores.class);
    }
}
