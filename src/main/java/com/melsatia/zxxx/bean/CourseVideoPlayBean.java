/*
 * One video: its own id, the id of the course it belongs to, a title and its video_url. All of
 * these are read-only after parsing.
 */
package com.melsatia.zxxx.bean;

public class CourseVideoPlayBean {

    private int id;
    private int course_id;
    private String title;
    private String video_url;

    public int getId() {
        return id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }
}
