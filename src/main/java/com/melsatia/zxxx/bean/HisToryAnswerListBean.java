/*
 * Six public string fields read and written directly, all null until set.
 */
package com.melsatia.zxxx.bean;

//练习历史，记录
public class HisToryAnswerListBean {

    public String title;
    public String options;
    public String option_num;
    public String time_log;
    public String fid;
    public String group_id;
}
