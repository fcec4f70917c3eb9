/*
 * One recommended row of the home list. It has a title, teacher name and picture for display, and
 * id, is_lived and appliveid for opening it. getItemType returns 55555, which picks its layout in
 * the multi-type adapter.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListBottom implements MultiItemEntity {

    private String title;
    private String teacher_name;
    private String teacher_pic;
    /**
     * As the lists of lives (TodayLiveBean) give them, for opening the live or its replay.
     */
    private String id;
    private int is_lived;
    private String appliveid;

    public String getTitle() {
        return title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_pic() {
        return teacher_pic;
    }

    public String getId() {
        return id;
    }

    public int getIs_lived() {
        return is_lived;
    }

    public String getAppliveid() {
        return appliveid;
    }

    /**
     * Item types must differ between the home row classes; 10000, 11111, 33333, 55555, 66666 and
     * 99999 are already taken.
     */
    @Override
    public int getItemType() {
        // 底部推荐
        return 55555;
    }
}
