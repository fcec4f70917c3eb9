/*
 * An item to pay for: id, cid, title, price string and the is_jxstatus flag, all read-only after
 * parsing.
 */
package com.melsatia.zxxx.bean;

public class OneCoursePayBean {

    private String id;
    private String cid;
    private String title;
    private String price;
    private int is_jxstatus;

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_jxstatus() {
        return is_jxstatus;
    }
}
