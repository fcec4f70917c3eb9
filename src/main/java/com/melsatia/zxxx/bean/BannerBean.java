/*
 * Holds one picture string in a public field with no accessors.
 */
package com.melsatia.zxxx.bean;

public class BannerBean {
    public String pic;
}
