/*
 * Groups three sections of live-course data: one DrawBean plus lists of RecommendBean and
 * UpscaleBean, each stored and handed back as the same object with no copying, so changes a caller
 * makes to a returned list show in this bean. DrawBean in turn pairs a course name with a list of
 * DrawContentBean entries.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class LiveCourseBean {

    private DrawBean draw;
    private List<RecommendBean> recommend;
    private List<UpscaleBean> upscale;

    public DrawBean getDraw() {
        return draw;
    }

    public void setDraw(DrawBean draw) {
        this.draw = draw;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<UpscaleBean> getUpscale() {
        return upscale;
    }

    public void setUpscale(List<UpscaleBean> upscale) {
        this.upscale = upscale;
    }

    /**
     * Static nested class, so it can be built without an outer LiveCourseBean instance.
     */
    public static class DrawBean {

        private String coursename;
        private List<DrawContentBean> livedata;

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public List<DrawContentBean> getLivedata() {
            return livedata;
        }

        public void setLivedata(List<DrawContentBean> livedata) {
            this.livedata = livedata;
        }
    }


}
