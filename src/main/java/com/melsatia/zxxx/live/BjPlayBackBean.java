package com.melsatia.zxxx.live;

/**
 * Not wrapped in BaseHttpResult: {"code":1 when the playback is ready, "appliveid", "token",
 * "private_domain"}.
 */
public class BjPlayBackBean {

    private int code;
    private String appliveid;
    private String token;
    private String private_domain;

    public int getCode() {
        return code;
    }

    public String getAppliveid() {
        return appliveid;
    }

    public String getToken() {
        return token;
    }

    public String getPrivate_domain() {
        return private_domain;
    }
}
