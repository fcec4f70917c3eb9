/*
 * One past invoice request: its opening type, issue status, title, number, content, total, email
 * and creation time. All of these are read-only after parsing.
 */
package com.melsatia.zxxx.bean;

public class InvoiceHistoryBean {

    private String id;
    private int opening_type;
    /**
     * 1 issued, else pending.
     */
    private int status;
    private String title;
    private String number;
    private String content;
    /**
     * total_sum stays a string as sent, so parse it before doing any arithmetic.
     */
    private String total_sum;
    private String email;
    private String create_time;

    public String getId() {
        return id;
    }

    public int getOpening_type() {
        return opening_type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }

    public String getTotal_sum() {
        return total_sum;
    }

    public String getEmail() {
        return email;
    }

    public String getCreate_time() {
        return create_time;
    }
}
