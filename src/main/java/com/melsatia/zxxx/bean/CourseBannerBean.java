/*
 * One banner entry that pairs a numeric id with a url string.
 */
package com.melsatia.zxxx.bean;

public class CourseBannerBean {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
