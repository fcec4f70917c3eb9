/*
 * Maps one page of users, each with a uid, name, avatar and introduction text, plus whether the
 * current user follows them. is_concern is the only value with a setter, so a follow or unfollow
 * can be shown on a row without reloading the page.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * {"data":[user…]}: one page of a user's fans or followed users.
 */
public class ForumUserFansListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String username;
        private String headpic;
        private String introduce;
        /**
         * 2 not followed, else followed.
         */
        private int is_concern;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIs_concern() {
            return is_concern;
        }

        /**
         * Per the field note, set 2 after an unfollow so the row shows the user as not followed.
         */
        public void setIs_concern(int is_concern) {
            this.is_concern = is_concern;
        }
    }
}
