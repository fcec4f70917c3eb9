/*
 * Maps the header of a forum post: the share, reply and like counts as strings, plus the current
 * user's follow and collect flags. None of these values can be changed after parsing.
 */
package com.melsatia.zxxx.bean;

/**
 * {"data":{…}}: counters and the user's follow/collect state for one forum post.
 */
public class ForumCommentHeadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The JSON keys themselves start with get, which is why the getters are named getGetshare,
         * getGetreplay and getGetpraise.
         */
        private String getshare;
        private String getreplay;
        private String getpraise;
        /**
         * 2 not followed, else followed.
         */
        private int is_concern;
        /**
         * 1 collected, 2 not.
         */
        private int is_collect;

        public String getGetshare() {
            return getshare;
        }

        public String getGetreplay() {
            return getreplay;
        }

        public String getGetpraise() {
            return getpraise;
        }

        public int getIs_concern() {
            return is_concern;
        }

        public int getIs_collect() {
            return is_collect;
        }
    }
}
