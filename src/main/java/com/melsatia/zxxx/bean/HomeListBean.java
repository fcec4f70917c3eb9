package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * Sections of the home page (Api.getHomeList):
 * {"banner":[BannerBean], "live_course":[CourseBean], "my_course":[MyCourseBean],
 * "free_video":[HomeListFreeVideo], "bottom":[HomeListBottom], "one_rmb":[HomeListOneRmb]}.
 * The last three lists are rows of HomeAdapter as they come; the first three are wrapped in
 * HomeListBanner, HomeListLiveCourse and HomeListMyCourse.
 */
public class HomeListBean {

    private List<BannerBean> banner;
    private List<CourseBean> live_course;
    private List<MyCourseBean> my_course;
    private List<HomeListFreeVideo> free_video;
    private List<HomeListBottom> bottom;
    private List<HomeListOneRmb> one_rmb;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CourseBean> getLive_course() {
        return live_course;
    }

    public List<MyCourseBean> getMy_course() {
        return my_course;
    }

    public List<HomeListFreeVideo> getFree_video() {
        return free_video;
    }

    public List<HomeListBottom> getBottom() {
        return bottom;
    }

    public List<HomeListOneRmb> getOne_rmb() {
        return one_rmb;
    }
}
