/*
 * Public fields hold msg, int code, uid, projectid and projecttitle, with no accessors.
 */
package com.melsatia.zxxx.bean;

public class RegisterBean {

    public String msg;
    public int code;
    public String uid;
    public String projectid;
    public String projecttitle;
}
