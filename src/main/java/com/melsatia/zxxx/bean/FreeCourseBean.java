package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * {"draw_times":…, "data":[…]}: free courses to claim and how many claims are left.
 */
public class FreeCourseBean {

    private int draw_times;
    private List<DataBean> data;

    public int getDraw_times() {
        return draw_times;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fc_id;
        private String title;
        private String picture;
        /**
         * e.g. "2021年5月1日 19:00"; the adapter shows the part after "年".
         */
        private String trailertime;
        /**
         * 0 not yet claimed, else claimed.
         */
        private int is_allow;

        public String getFc_id() {
            return fc_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getTrailertime() {
            return trailertime;
        }

        public int getIs_allow() {
            return is_allow;
        }

        public void setIs_allow(int is_allow) {
            this.is_allow = is_allow;
        }
    }
}
