/*
 * Public String fields hold msg, code and img. Here code is a String, unlike the int code in
 * RegisterBean.
 */
package com.melsatia.zxxx.bean;

public class UpImgBean {

    public String msg;
    public String code;
    public String img;
}
