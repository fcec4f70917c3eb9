package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * Not wrapped in BaseHttpResult: {"code":1 on success, "list":[{"title","fileurl"}]}. state is
 * local only: 1 downloaded, 2 not downloaded, 3 downloading, 4 failed.
 */
public class XueXiZiLiaoModle {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String fileurl;
        private int state;

        public String getTitle() {
            return title;
        }

        public String getFileurl() {
            return fileurl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
