/*
 * Public mutable fields describe one live item along with reservation details. None are validated,
 * ints default to 0 and Strings to null.
 */
package com.melsatia.zxxx.bean;

public class TodayLiveBean {


    public String id;
    public String title;
    public String picture;
    public String trailertime;
    public String livetime;
    public String url;
    public int is_lived;
    public String appliveid;
    public String teacher;
    public String key;

    public int reservationPeople;    // 预约人数
    /**
     * A plain int with no fixed set of values here. Its meaning rests wholly on the code that sets
     * and reads it.
     */
    public int reservationStatus;
    public String reservationBtnText;   //  按钮文字
}
