/*
 * Maps one page of replies to a forum post. Each reply has the author's name and avatar, a time,
 * the text and a like state. The like count and the like flag have setters, so a screen can toggle
 * a like on a row and update both without reloading the page.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * {"data":[reply…]}: one page of replies to a forum post.
 */
public class ForumCommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String headpic;
        private String pushtime;
        private String content;
        private int replaypraisenum;
        /**
         * 1 liked, 2 not liked.
         */
        private int is_praise;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getPushtime() {
            return pushtime;
        }

        public String getContent() {
            return content;
        }

        public int getReplaypraisenum() {
            return replaypraisenum;
        }

        /**
         * When a like is toggled locally, change this together with setIs_praise; for example, a
         * reply at 5 with is_praise 2 becomes 6 with is_praise 1.
         */
        public void setReplaypraisenum(int replaypraisenum) {
            this.replaypraisenum = replaypraisenum;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }
    }
}
