package com.melsatia.zxxx.bean;

/**
 * Not wrapped in BaseHttpResult: {"code", "msg"}; the msg is shown to the user.
 */
public class VerificationCodeBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
