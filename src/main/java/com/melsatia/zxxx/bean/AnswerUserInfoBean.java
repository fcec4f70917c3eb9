/*
 * Holds three summary values as strings: sumofquestion, accuracy and allsum. Each stays null until
 * its setter is called, and any arithmetic on them requires parsing them first.
 */
package com.melsatia.zxxx.bean;

public class AnswerUserInfoBean {

    private String sumofquestion;
    private String accuracy;
    private String allsum;


    public String getSumofquestion() {
        return sumofquestion;
    }

    public void setSumofquestion(String sumofquestion) {
        this.sumofquestion = sumofquestion;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAllsum() {
        return allsum;
    }

    public void setAllsum(String allsum) {
        this.allsum = allsum;
    }
}
