package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * One live course of the user: id, title, project, course number, live state, a list of sm_title
 * strings and its teachers. Each teacher has a name and an image. All values are read-only after
 * parsing.
 */
public class MyLiveCourseBean {

    private String id;
    private String title;
    private String project;
    private String course_number;
    /**
     * 1 live now, else not started.
     */
    private int is_lives;
    private List<String> sm_title;
    /**
     * Each teacher is a nested TeacherBean, and one course can list several teachers.
     */
    private List<TeacherBean> teacher;

    public String getId() {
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

    public int getIs_lives() {
        return is_lives;
    }

    public List<String> getSm_title() {
        return sm_title;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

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
