/*
 * One cheap-course row of the home list. Title, picture, teacher, price and learner count are for
 * display; id, subscribe, video_type and video_url are for opening the course. getItemType returns
 * 99999, which picks its layout. Price and people_nums stay strings as sent.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListOneRmb implements MultiItemEntity {

    private String title;
    private String picture;
    private String teacher_name;
    private String price;
    private String people_nums;
    /**
     * 2 shows the learner count, any other value the "live now" animation.
     */
    private int is_begin;
    /**
     * As the catalogue's cheap courses (CheapCourseBean.DataBean) give them, for opening the course.
     */
    private String id;
    /**
     * Unlike HomeListFreeVideo, there is no setter for subscribe here, so it keeps the value the
     * server sent.
     */
    private int subscribe;
    private int video_type;
    private String video_url;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPeople_nums() {
        return people_nums;
    }

    public int getIs_begin() {
        return is_begin;
    }

    public String getId() {
        return id;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public int getVideo_type() {
        return video_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    @Override
    public int getItemType() {
        // 0元秒抢
        return 99999;
    }
}
