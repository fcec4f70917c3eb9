/*
 * Holds one string, url, behind a plain getter and setter.
 */
package com.melsatia.zxxx.bean;

//获取免费课程的地址
public class FreeBean {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
