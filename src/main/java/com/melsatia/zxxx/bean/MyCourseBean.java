/*
 * A course reduced to the title and picture shown for it.
 */
package com.melsatia.zxxx.bean;

public class MyCourseBean {

    private String title;
    private String picture;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }
}
