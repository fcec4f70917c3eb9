/*
 * Envelope for server replies: Gson fills code, msg and list by field name, and
 * ResponseTransformer compares code with SUCCESS_CODE before handing list on.
 */
package com.oblato.network.entity;

/**
 * 服务器统一返回格式：{"code":1,"msg":"...","list":T}
 * code 为 1 表示成功。
 */
public class BaseHttpResult<T> {

    public static final int SUCCESS_CODE = 1;

    private int code;
    private String msg;
    private T list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }
}
