/*
 * Read-only page of live course entries; each DataBean holds display text (title, price, month,
 * time, teacher name and picture, project title), a people count and the flags classtype, type,
 * is_begin and subscribe. The flags differ in type: classtype, is_begin and subscribe are ints,
 * while type is a string, so its live value must be compared as the text "1", not the number 1.
 * Price is also a string.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * {"data":[live…]}: one page of live courses.
 */
public class StudyLiveBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * 1 one-yuan live, 3 free course, else paid course.
         */
        private int classtype;
        private String price;
        /**
         * "1" live now.
         */
        private String type;
        private int is_begin;
        private int subscribe;
        private String month;
        private String time;
        /**
         * The count of people is kept as a string; parse it before any arithmetic.
         */
        private String people_nums;
        private String projectid_title;
        private String teacher_name;
        private String teacher_pic;

        public String getTitle() {
            return title;
        }

        public int getClasstype() {
            return classtype;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public int getIs_begin() {
            return is_begin;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public String getMonth() {
            return month;
        }

        public String getTime() {
            return time;
        }

        public String getPeople_nums() {
            return people_nums;
        }

        public String getProjectid_title() {
            return projectid_title;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_pic() {
            return teacher_pic;
        }
    }
}
