/*
 * Holds the result of a live-course query as plain data. The outer bean wraps one SelectBean,
 * which carries a current keyword, a keyword list, a list of DataBean sessions and a list of
 * CourseClassifyBean classifications. Every accessor just stores or returns a field, with no
 * checks or copies. A list passed to a setter is the same object the getter later returns, so
 * edits through either reference show in the bean. Object fields stay null and int fields stay 0
 * until set.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * The only top-level state is the single select reference, so callers reach all the data through
 * getSelect().
 */
public class MyLiveCourseDetailBean {

    /**
     * Null until setSelect is called, so getSelect() can return null and callers must check before
     * reading nested lists.
     */
    private SelectBean select;

    public SelectBean getSelect() {
        return select;
    }

    public void setSelect(SelectBean select) {
        this.select = select;
    }

    /**
     * Static nested class, so it can be created without an outer MyLiveCourseDetailBean. Its four
     * fields are independent, and nothing keeps keywords, data and course_classify in step or
     * non-null.
     */
    public static class SelectBean {

        private String nowkeyword;
        private List<String> keywords;
        private List<DataBean> data;
        private List<CourseClassifyBean> course_classify;

        public String getNowkeyword() {
            return nowkeyword;
        }

        public void setNowkeyword(String nowkeyword) {
            this.nowkeyword = nowkeyword;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<CourseClassifyBean> getCourse_classify() {
            return course_classify;
        }

        public void setCourse_classify(List<CourseClassifyBean> course_classify) {
            this.course_classify = course_classify;
        }

        /**
         * One entry of the data list. Ids, title and times are Strings, taken as given with no
         * parsing or format checks.
         */
        public static class DataBean {

            private String live_id;
            private String title;
            private String start_times;
            private String livetime;
            /**
             * people_number, type, is_lived and is_begin are plain ints, so callers compare them
             * against numbers rather than booleans. Each reads 0 when never set.
             */
            private int people_number;
            private int type;
            private String appliveid;
            private String url;
            private int is_lived;
            private int is_begin;
            /**
             * Kept as a String beside start_times, so any numeric use needs parsing, and
             * Long.parseLong throws NumberFormatException on null or non-digit text.
             */
            private String start_times_tamp;

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStart_times() {
                return start_times;
            }

            public void setStart_times(String start_times) {
                this.start_times = start_times;
            }

            public String getLivetime() {
                return livetime;
            }

            public void setLivetime(String livetime) {
                this.livetime = livetime;
            }

            public int getPeople_number() {
                return people_number;
            }

            public void setPeople_number(int people_number) {
                this.people_number = people_number;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAppliveid() {
                return appliveid;
            }

            public void setAppliveid(String appliveid) {
                this.appliveid = appliveid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getIs_lived() {
                return is_lived;
            }

            public void setIs_lived(int is_lived) {
                this.is_lived = is_lived;
            }

            public int getIs_begin() {
                return is_begin;
            }

            public void setIs_begin(int is_begin) {
                this.is_begin = is_begin;
            }

            public String getStart_times_tamp() {
                return start_times_tamp;
            }

            public void setStart_times_tamp(String start_times_tamp) {
                this.start_times_tamp = start_times_tamp;
            }
        }

        /**
         * One entry of course_classify, holding three String fields.
         */
        public static class CourseClassifyBean {

            private String id;
            private String projectid;
            private String cfname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCfname() {
                return cfname;
            }

            public void setCfname(String cfname) {
                this.cfname = cfname;
            }

            public String getProjectid() {
                return projectid;
            }

            public void setProjectid(String projectid) {
                this.projectid = projectid;
            }


            /**
             * Returns cfname unchanged, so anything that renders this object through toString,
             * such as an ArrayAdapter row, shows that name. It returns null when cfname was never
             * set.
             */
            @Override
            public String toString() {
                return cfname;
            }
        }
    }
}
