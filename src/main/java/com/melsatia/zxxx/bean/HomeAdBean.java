package com.melsatia.zxxx.bean;

/**
 * Home pop-up advert (Api.getHomeAd): {"id":..., "img":..., "url":..., "is_show":1}; is_show 0 once
 * the user has closed it.
 */
public class HomeAdBean {
    private String id;
    private String img;
    private String url;
    private int is_show;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_show() {
        return is_show;
    }
}
