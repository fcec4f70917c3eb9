/*
 * Maps a JSON object made of a times count and a data list of course entries. Each entry carries
 * display texts, a subscribe state, a video type and the ids or URL needed to open it. Only
 * subscribe can be changed after parsing, so a list can show a new subscription without reloading.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * {"times":…, "data":[…]}: times is the number of free views left.
 */
public class CheapCourseBean {

    private int times;
    private List<DataBean> data;

    public int getTimes() {
        return times;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Ids, prices and counts stay strings exactly as the JSON sends them, so parse them before
         * doing any arithmetic.
         */
        private String id;
        private String title;
        private String picture;
        private String price;
        private String month;
        private String time;
        private String teacher_name;
        private String people_nums;
        /**
         * The only mutable field: a row can update it locally after a subscribe call instead of
         * fetching the list again.
         */
        private int subscribe;
        /**
         * 1 live, 2 playback, 3 plain video (video_url).
         */
        private int video_type;
        private int is_begin;
        private String video_url;
        private String appliveid;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getMonth() {
            return month;
        }

        public String getTime() {
            return time;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getPeople_nums() {
            return people_nums;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(int subscribe) {
            this.subscribe = subscribe;
        }

        public int getVideo_type() {
            return video_type;
        }

        public int getIs_begin() {
            return is_begin;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getAppliveid() {
            return appliveid;
        }
    }
}
