package com.melsatia.zxxx.bean;

/**
 * Not wrapped in BaseHttpResult: {"code":1 on success, "msg"}. Reply of the password, nickname,
 * real-name and introduction updates.
 */
public class UpdateUserPasswordBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
