/*
 * Maps any Throwable from a request pipeline to an ApiException that carries one of the integer
 * codes declared here and a user-facing Chinese message. Branches are tested in order and the
 * first match wins. An ApiException thrown upstream is returned unchanged with its own code, so
 * CUSTOM_ERROR only appears when upstream code sets it.
 */
package com.oblato.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 功能描述：
 * 约定异常
 */
public class CustomException {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * 自定义异常
     */
    public static final int CUSTOM_ERROR = 1005;

    /**
     * 根据Throwable获取ApiException
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //均视为解析错误
            ex = new ApiException(PARSE_ERROR, "数据解析异常");
            return ex;
        } else if (e instanceof ConnectException) {   //网络错误
            ex = new ApiException(NETWORK_ERROR, "网络错误");
            return ex;
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {    //连接错误
            ex = new ApiException(NETWORK_ERROR, "网络错误");
            return ex;
        } else if (e instanceof ApiException) {    //服务器返回的错误
            ex = (ApiException) e;
            return ex;
        } else if (e instanceof HttpException) {  //http错误
            ex = new ApiException(NETWORK_ERROR, "网络请求错误");
            return ex;
        } else {    //未知错误
            // e must not be null: null fails every instanceof test, reaches this branch, and the
            // getMessage call throws. A null message is appended as the text null.
            ex = new ApiException(UNKNOWN, "未知异常" + e.getMessage());
            return ex;
        }
    }
}
