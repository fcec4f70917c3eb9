/*
 * Holds share_id and times as strings with plain accessors; times is text, so code counting with
 * it must parse it and handle null.
 */
package com.melsatia.zxxx.bean;

//用于保存有优转自免费次数的信息
public class FreeCourseShareBean {

    private String share_id;
    private String times;

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
