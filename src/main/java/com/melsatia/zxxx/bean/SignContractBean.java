package com.melsatia.zxxx.bean;

/**
 * Not wrapped in BaseHttpResult: {"code":1 on success, "msg", "url" of the signing page}.
 */
public class SignContractBean {

    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
