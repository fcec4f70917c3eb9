/*
 * Holds a summary with overall counts and a status at the top, a TodayBean for the current day,
 * and a list of DataBean entries, each carrying its own day field. Both nested classes are static,
 * so they can be created without an outer instance, and every field goes through a plain getter
 * and setter with no checks. The nested types share field names but not always types: people_count
 * is a String in TodayBean and an int in DataBean, so code moving values between them must
 * convert.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class EveryDayBean {

    /**
     * all_logs and reward_status are ints and start at 0, so an unset value cannot be told from a
     * real zero.
     */
    private int all_logs;
    /**
     * today and data stay null until set, so check them before use.
     */
    private TodayBean today;
    private String before;
    private int reward_status;
    private List<DataBean> data;

    public int getAll_logs() {
        return all_logs;
    }

    public void setAll_logs(int all_logs) {
        this.all_logs = all_logs;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public int getReward_status() {
        return reward_status;
    }

    public void setReward_status(int reward_status) {
        this.reward_status = reward_status;
    }

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    /**
     * Returns the list itself, so changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class TodayBean {

        /**
         * TodayBean's title and counts are separate from the matching DataBean fields; nothing
         * here links today to any entry in data.
         */
        private String title;
        private int logs;
        private String people_count;
        private int right_count;
        private int wrong_count;
        /**
         * day_time_stamp is kept as text in both nested classes, so convert it before any time
         * arithmetic.
         */
        private String day_time_stamp;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLogs() {
            return logs;
        }

        public void setLogs(int logs) {
            this.logs = logs;
        }

        public String getPeople_count() {
            return people_count;
        }

        public void setPeople_count(String people_count) {
            this.people_count = people_count;
        }

        public int getRight_count() {
            return right_count;
        }

        public void setRight_count(int right_count) {
            this.right_count = right_count;
        }

        public int getWrong_count() {
            return wrong_count;
        }

        public void setWrong_count(int wrong_count) {
            this.wrong_count = wrong_count;
        }

        public String getDay_time_stamp() {
            return day_time_stamp;
        }

        public void setDay_time_stamp(String day_time_stamp) {
            this.day_time_stamp = day_time_stamp;
        }
    }

    /**
     * Unlike TodayBean it also carries day, id, is_logs and all_count; its ints read back 0 when
     * never set.
     */
    public static class DataBean {

        private String day;
        private String title;
        private String id;
        private int is_logs;
        private int all_count;
        private int wrong_count;
        private int right_count;
        private int people_count;
        private String day_time_stamp;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_logs() {
            return is_logs;
        }

        public void setIs_logs(int is_logs) {
            this.is_logs = is_logs;
        }

        public int getAll_count() {
            return all_count;
        }

        public void setAll_count(int all_count) {
            this.all_count = all_count;
        }

        public int getWrong_count() {
            return wrong_count;
        }

        public void setWrong_count(int wrong_count) {
            this.wrong_count = wrong_count;
        }

        public int getRight_count() {
            return right_count;
        }

        public void setRight_count(int right_count) {
            this.right_count = right_count;
        }

        public int getPeople_count() {
            return people_count;
        }

        public void setPeople_count(int people_count) {
            this.people_count = people_count;
        }

        public String getDay_time_stamp() {
            return day_time_stamp;
        }

        public void setDay_time_stamp(String day_time_stamp) {
            this.day_time_stamp = day_time_stamp;
        }
    }
}
