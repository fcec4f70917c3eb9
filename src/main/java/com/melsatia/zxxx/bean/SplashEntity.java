package com.melsatia.zxxx.bean;

/**
 * Not wrapped in BaseHttpResult: {"is_show":1 to show, "list":{"img","url","timelong"}}, the
 * splash advert; timelong is in seconds.
 */
public class SplashEntity {

    private int is_show;
    private ListBean list;

    public int getIs_show() {
        return is_show;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String img;
        private String url;
        private int timelong;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public int getTimelong() {
            return timelong;
        }
    }
}
