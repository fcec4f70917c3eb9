/*
 * Pairs a group id string with the list of AnswerBean questions that belong to it; both stay null
 * until their setters are called.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class AnswerListBean {

    private String group_id;
    //答题信息
    private List<AnswerBean> options;


    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<AnswerBean> getOptions() {
        return options;
    }

    public void setOptions(List<AnswerBean> options) {
        this.options = options;
    }
}
