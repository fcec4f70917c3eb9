package com.melsatia.zxxx.bean;

/**
 * Home pop-up advert (Api.getHomeAd): {"id":..., "img":..., "url":...}.
 */
public class HomeAdBean {
    private String id;
    private String img;
    private String url;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
