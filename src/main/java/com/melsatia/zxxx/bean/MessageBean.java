/*
 * One notice message with a title, a time, either a page url or a live-room id chosen by tztype,
 * and a read flag.
 */
package com.melsatia.zxxx.bean;

public class MessageBean {

    private String id;
    private String title;
    private String create_time;
    private String url;
    /**
     * 1 opens the notice page (url), any other value the live room of applivedid.
     */
    private int tztype;
    private String applivedid;
    /**
     * 2 unread, 1 read.
     */
    private int is_watch;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUrl() {
        return url;
    }

    public int getTztype() {
        return tztype;
    }

    public String getApplivedid() {
        return applivedid;
    }

    public int getIs_watch() {
        return is_watch;
    }

    /**
     * Lets a list mark a message as read locally, for example from 2 to 1 when it is opened,
     * without reloading.
     */
    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }
}
