/*
 * Public mutable fields describe one history entry. is_lived and type are ints that default to 0,
 * and every other field is a String that defaults to null.
 */
package com.melsatia.zxxx.bean;

public class StudyHistoryBean {
    public String id;
    public String title;
    public String picture;
    public String trailertime;
    public String livetime;
    public String url;
    public int is_lived;
    public String appliveid;

    public String percent;
    public String key;
    public String teacher;   // 老师名字

    public int type;

}
