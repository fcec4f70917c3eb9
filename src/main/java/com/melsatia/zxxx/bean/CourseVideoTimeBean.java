/*
 * Holds percentage, totallylen and tmelen as Strings behind plain accessors, so callers that do
 * arithmetic or show a percent must parse them and handle null themselves.
 */
package com.melsatia.zxxx.bean;

public class CourseVideoTimeBean {

    private String percentage;
    private String totallylen;
    private String tmelen;

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getTotallylen() {
        return totallylen;
    }

    public void setTotallylen(String totallylen) {
        this.totallylen = totallylen;
    }

    public String getTmelen() {
        return tmelen;
    }

    public void setTmelen(String tmelen) {
        this.tmelen = tmelen;
    }
}
