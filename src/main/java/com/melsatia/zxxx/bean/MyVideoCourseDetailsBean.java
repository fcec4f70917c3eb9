/*
 * Groups a video course's totals in NumberdataBean with a list of MyVideoCourseDetailsListBean
 * nodes in ztreetimedata. The accessors store and return references with no copying.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class MyVideoCourseDetailsBean {

    private NumberdataBean numberdata;
    private List<MyVideoCourseDetailsListBean> ztreetimedata;

    public NumberdataBean getNumberdata() {
        return numberdata;
    }

    public void setNumberdata(NumberdataBean numberdata) {
        this.numberdata = numberdata;
    }

    public List<MyVideoCourseDetailsListBean> getZtreetimedata() {
        return ztreetimedata;
    }

    public void setZtreetimedata(List<MyVideoCourseDetailsListBean> ztreetimedata) {
        this.ztreetimedata = ztreetimedata;
    }

    /**
     * All three values are Strings. Unlike the int percentage on each list node, this percentage
     * needs parsing before any arithmetic.
     */
    public static class NumberdataBean {

        private String percentage;
        private String totallylen;
        private String tmelen;

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getTotallylen() {
            return totallylen;
        }

        public void setTotallylen(String totallylen) {
            this.totallylen = totallylen;
        }

        public String getTmelen() {
            return tmelen;
        }

        public void setTmelen(String tmelen) {
            this.tmelen = tmelen;
        }
    }
}
