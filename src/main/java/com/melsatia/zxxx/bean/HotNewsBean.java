/*
 * One news item with title, create_time, pictrue and url strings, all read-only after parsing.
 */
package com.melsatia.zxxx.bean;

public class HotNewsBean {

    private String title;
    private String create_time;
    /**
     * Spelled "pictrue" in the JSON as well.
     */
    private String pictrue;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPictrue() {
        return pictrue;
    }

    public String getUrl() {
        return url;
    }
}
