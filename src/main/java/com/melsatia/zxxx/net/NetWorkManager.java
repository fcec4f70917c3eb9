/*
 * Builds one OkHttp client with a logging interceptor and 20-second connect and read timeouts. It
 * wraps that client in a Retrofit instance with an RxJava 2 call adapter and a custom response
 * converter, and lazily creates the Api proxy that callers share.
 */
package com.melsatia.zxxx.net;

import com.oblato.network.converter.ResponseConvertFactory;
import com.oblato.network.http.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetWorkManager {
    private static volatile Api request;
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new LogInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * The base URL comes from the zxxx.api.base system property when it is set, otherwise from the
     * default; Retrofit rejects a base URL that lacks a trailing slash.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("zxxx.api.base", "http://api.service.example/index.php/"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ResponseConvertFactory.create())
            .build();

    private static NetWorkManager mInstance;

    private void init() {
    }

    public static Api getApiService() {
        if (request == null) {
            synchronized (Api.class) {
                request = retrofit.create(Api.class);
            }
        }
        return request;
    }
}
