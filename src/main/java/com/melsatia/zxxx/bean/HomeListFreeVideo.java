/*
 * One free-video row of the home list. Title and picture are for display; id, appliveid and
 * video_url are for playing it. getItemType returns 33333, which picks its layout.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListFreeVideo implements MultiItemEntity {

    private String title;
    private String picture;
    /**
     * As the catalogue's free courses (CheapCourseBean.DataBean) give them, for playing the video.
     */
    private String id;
    private int subscribe;
    private String appliveid;
    private String video_url;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getId() {
        return id;
    }

    public int getSubscribe() {
        return subscribe;
    }

    /**
     * subscribe is the row's only mutable value, so a new subscription can be shown on the home
     * list without fetching it again.
     */
    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getAppliveid() {
        return appliveid;
    }

    public String getVideo_url() {
        return video_url;
    }

    @Override
    public int getItemType() {
        // 免费视频
        return 33333;
    }
}
