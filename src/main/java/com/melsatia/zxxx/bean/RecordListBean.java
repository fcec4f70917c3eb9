/*
 * Records a list of Boolean answers with a tid and a long time_log. Three constructors set
 * different subsets of these, and unset fields stay null or 0.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class RecordListBean {
    private List<Boolean> answerBoolean;
    private long time_log;

    public RecordListBean() {

    }

    /**
     * The only constructor that sets all three fields.
     */
    public RecordListBean(String tid, List<Boolean> answerBoolean, long time_log) {
        this.tid = tid;
        this.answerBoolean = answerBoolean;
        this.time_log = time_log;
    }

    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Leaves tid null and time_log 0, so callers must set them if they need them.
     */
    public RecordListBean(List<Boolean> answerBoolean) {
        this.answerBoolean = answerBoolean;
    }

    public List<Boolean> getAnswerBoolean() {
        return answerBoolean;
    }

    public void setAnswerBoolean(List<Boolean> answerBoolean) {
        this.answerBoolean = answerBoolean;
    }

    public long getTime_log() {
        return time_log;
    }

    public void setTime_log(long time_log) {
        this.time_log = time_log;
    }
}
