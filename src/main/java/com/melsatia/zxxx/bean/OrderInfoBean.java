/*
 * Read-only holder for an order ready to be paid: id, trade_no, the product's title, introduce,
 * picture and price, plus types, location and agreement. Every value except agreement is a string,
 * and none has a setter.
 */
package com.melsatia.zxxx.bean;

public class OrderInfoBean {

    private String id;
    private String trade_no;
    private String title;
    private String introduce;
    private String picture;
    /**
     * The price stays a string here; parse it before doing any sums with it.
     */
    private String price;
    private String types;
    private String location;
    /**
     * Agreement flag handed on to the pay-success page as "type".
     */
    private int agreement;

    public String getId() {
        return id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getTypes() {
        return types;
    }

    public String getLocation() {
        return location;
    }

    public int getAgreement() {
        return agreement;
    }
}
