/*
 * Holds one entry's data as public fields read and written directly, with no accessors or checks.
 * Most values, ids and times included, are strings; only type and is_lived are ints, which read 0
 * until set.
 */
package com.melsatia.zxxx.bean;

public class DrawContentBean {

    public String id;
    public String zxyaoid;
    public int type;//用于区分是可观看的，还是不可观看的
    public String is_log;//1为有回放，0为无回放
    public String sid;
    public String fid;
    public String projectid;
    public String coursetypeid;
    public String classifyid;
    public String cidstr;
    public String appliveid;
    public String handoutid;
    public String teacher;
    public String createtime;
    public String low;//试听链接

    public String url;
    public String title;
    public String picture;
    public int is_lived;//是否直播中，（0：未直播 1.直播中 ）
    public String livetime;
    public String trailertime;
    public String start_times;//直播开始时间
}
