/*
 * Holds three text values, progress, already and total, each set and read through a plain accessor
 * pair with no parsing or checks; any field never set reads back as null.
 */
package com.melsatia.zxxx.bean;

public class CourseLiveTimeBean {

    private String progress;
    private String already;
    private String total;

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getAlready() {
        return already;
    }

    public void setAlready(String already) {
        this.already = already;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
