/*
 * Plain mutable record of one playback-history entry: six String fields, each exposed by a getter
 * and setter that store and return the value unchanged, with no validation.
 */
package com.melsatia.zxxx.bean;

public class HomeHistoryBean {
    private String video_id;  //那场直播id
    /**
     * The type code is a String, so callers match it with equals against "0" or "1"; an unset
     * field is null.
     */
    private String type_id; //点播直播类型  0点播   1直播
    private String play_time; //播放时间
    /**
     * Both times are kept as text and never parsed here.
     */
    private String update_time; //更新时间
    private String video_title;
    private String course_id;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
