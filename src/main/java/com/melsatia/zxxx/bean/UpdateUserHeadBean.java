/*
 * Holds the reply to a head picture update: code, msg and a nested object whose head_pic is the
 * picture value. Check code before reading getList(); nothing here guarantees list is non-null.
 */
package com.melsatia.zxxx.bean;

/**
 * Not wrapped in BaseHttpResult: {"code":1 on success, "msg", "list":{"head_pic"}}.
 */
public class UpdateUserHeadBean {

    private int code;
    private String msg;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }
    }
}
