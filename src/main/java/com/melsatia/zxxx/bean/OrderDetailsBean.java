/*
 * Read-only holder for one order's details: pay_status as an int, and title, introduce, picture,
 * pay_price, trade_no, create_time and finsh_time all as strings. It has no constructor arguments
 * or setters, so its values come only from whatever fills the fields directly.
 */
package com.melsatia.zxxx.bean;

public class OrderDetailsBean {

    /**
     * 0 unpaid, 1 paid.
     */
    private int pay_status;
    private String title;
    private String introduce;
    private String picture;
    /**
     * The price is a string, so it must be parsed before any arithmetic or comparison as a number.
     */
    private String pay_price;
    private String trade_no;
    private String create_time;
    private String finsh_time;

    public int getPay_status() {
        return pay_status;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPicture() {
        return picture;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFinsh_time() {
        return finsh_time;
    }
}
