/*
 * Read-only holder of an exam's name, content, t_count and time_limit; both counts are ints, so
 * they read 0 when never set.
 */
package com.melsatia.zxxx.bean;

public class SmartExamBean {

    private String name;
    private String content;
    private int t_count;
    /**
     * Minutes.
     */
    private int time_limit;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getT_count() {
        return t_count;
    }

    public int getTime_limit() {
        return time_limit;
    }
}
