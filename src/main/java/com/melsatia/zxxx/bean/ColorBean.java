/*
 * Pairs an int image value fixed at construction with an rgb color that stays 0 until
 * setVibrantColor is called.
 */
package com.melsatia.zxxx.bean;

public class ColorBean {

    private int imgUrl;
    private int rgb;

    public ColorBean(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVibrantColor(int rgb){
        this.rgb = rgb;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public int getRgb() {
        return rgb;
    }
}
