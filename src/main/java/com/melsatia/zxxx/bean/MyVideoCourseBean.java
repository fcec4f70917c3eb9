/*
 * One recorded course of the user: numeric id, title, project, course number, total time, progress
 * percentage, sm_title strings and teachers. All values are read-only after parsing.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class MyVideoCourseBean {

    /**
     * id is an int here, while MyLiveCourseBean uses a string id.
     */
    private int id;
    private String title;
    private String project;
    private String course_number;
    private String all_time;
    /**
     * percentage is a string here, unlike the int percentage in MyVideoCourseDetailsChildListBean.
     */
    private String percentage;
    private List<String> sm_title;
    private List<TeacherBean> teacher;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProject() {
        return project;
    }

    public String getCourse_number() {
        return course_number;
    }

    public String getAll_time() {
        return all_time;
    }

    public String getPercentage() {
        return percentage;
    }

    public List<String> getSm_title() {
        return sm_title;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    /**
     * Has the same shape as MyLiveCourseBean.TeacherBean but is a separate class.
     */
    public static class TeacherBean {

        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
