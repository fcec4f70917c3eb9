/*
 * Collects the totals of one answer submission: a group id, a list of strings, counts of right,
 * wrong and all answers, a total time string and an integer percent.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class AnswerSubmitBean {

    private String group_id;
    private List<String> roe;
    private int right_all;
    private int wrong_all;
    private int all;
    private String all_time;
    /**
     * Stored as an int, so any fractional percentage has to be rounded before it is passed to
     * setPercent.
     */
    private int percent;

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * getList/setList and getRoe/setRoe read and write the same roe field, so a list set through
     * either pair is returned by both.
     */
    public List<String> getList() {
        return roe;
    }

    public void setList(List<String> list) {
        this.roe = list;
    }

    public int getPercent() {
        return percent;
    }

    public List<String> getRoe() {
        return roe;
    }

    public void setRoe(List<String> roe) {
        this.roe = roe;
    }

    public int getRight_all() {
        return right_all;
    }

    public void setRight_all(int right_all) {
        this.right_all = right_all;
    }

    public int getWrong_all() {
        return wrong_all;
    }

    public void setWrong_all(int wrong_all) {
        this.wrong_all = wrong_all;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public String getAll_time() {
        return all_time;
    }

    public void setAll_time(String all_time) {
        this.all_time = all_time;
    }

}
