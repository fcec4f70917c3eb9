/*
 * OkHttp interceptor that logs each request's method and URL, then, once the call returns, its
 * status, elapsed time and up to one megabyte of body text.
 */
package com.oblato.network.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求地址、耗时及响应内容。
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";
    private static final long MAX_BODY_LOG = 1024 * 1024;

    public LogInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give whole milliseconds, truncated: 12,700,000 ns is
        // logged as 12ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // peekBody 复制一份内容，原响应体仍可被后续解析
        String body = response.peekBody(MAX_BODY_LOG).string();
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)\n" + body);
        return response;
    }
}
