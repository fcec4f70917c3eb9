package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * One course with its chapters: zjdata holds the chapter nodes (with their children); imgurl is
 * the course's detail image.
 */
public class CourseBuyListDetailBean {

    private String title;
    private String picture;
    private String price;
    private List<CourseBuyVideoBean> zjdata;
    private String imgurl;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public List<CourseBuyVideoBean> getZjdata() {
        return zjdata;
    }

    public String getImgurl() {
        return imgurl;
    }
}
