package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListFreeVideo implements MultiItemEntity {

    private String title;
    private String picture;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int getItemType() {
        // 免费视频
        return 33333;
    }
}
