package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * A practice set left unfinished, stored by AnswerActivity as JSON under MMKV "answerRecord" +
 * project id and read back when the user continues it.
 */
public class RecordBean {

    /**
     * The per-question choices and times (RecordListBean, despite the name).
     */
    private List<RecordListBean> jiLuModleList;
    private String fid;
    private String type;
    private String title;

    public RecordBean(List<RecordListBean> jiLuModleList, String fid, String type, String title) {
        this.jiLuModleList = jiLuModleList;
        this.fid = fid;
        this.type = type;
        this.title = title;
    }

    public List<RecordListBean> getJiLuModleList() {
        return jiLuModleList;
    }

    public String getFid() {
        return fid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
