package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListBottom implements MultiItemEntity {

    private String title;
    private String teacher_name;
    private String teacher_pic;

    public String getTitle() {
        return title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_pic() {
        return teacher_pic;
    }

    @Override
    public int getItemType() {
        // 底部推荐
        return 55555;
    }
}
