/*
 * One free item with a title and a fileurl, plus an unlock flag that a screen can update in place
 * through setFlag after unlocking.
 */
package com.melsatia.zxxx.bean;

public class FreeDataBean {

    private String id;
    private String title;
    private String fileurl;
    /**
     * 0 not yet unlocked, else unlocked.
     */
    private int flag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFileurl() {
        return fileurl;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
