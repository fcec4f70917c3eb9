/*
 * Stores four values as strings with plain accessors and no checks; pay_price and chajia are text,
 * so any sum or comparison needs parsing first, and unset fields read back as null.
 */
package com.melsatia.zxxx.bean;

//用例计算优惠后的价格
public class DiscountPriceBean {

    private String pay_price;
    private String coupon_id;
    private String make;
    private String chajia;

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getChajia() {
        return chajia;
    }

    public void setChajia(String chajia) {
        this.chajia = chajia;
    }
}
