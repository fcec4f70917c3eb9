/*
 * Holds one coupon record as plain fields with getters and setters: string ids and dates alongside
 * int type and flag codes, with no logic linking them.
 */
package com.melsatia.zxxx.bean;

public class CouponBean {

    /**
     * id is a string while coupon_id is an int, so the two identifiers cannot be compared without
     * converting one of them.
     */
    private String id;
    private int coupon_id;
    private String make;
    /**
     * Held as an int code rather than a boolean, so any value is kept as it was set, not only 0
     * and 1.
     */
    private int isuse;
    private int coupon_type;
    private int discount_type;
    private int money_up;
    /**
     * discount_number is a string while money_up is an int, so it has to be parsed before any
     * arithmetic with the discount.
     */
    private String discount_number;
    //使用规则
    private String   userule;
    //生效时间
    private String effective_time;
    //创建时间
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public int getIsuse() {
        return isuse;
    }

    public void setIsuse(int isuse) {
        this.isuse = isuse;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public int getMoney_up() {
        return money_up;
    }

    public void setMoney_up(int money_up) {
        this.money_up = money_up;
    }

    public String getDiscount_number() {
        return discount_number;
    }

    public void setDiscount_number(String discount_number) {
        this.discount_number = discount_number;
    }

    public String getUserule() {
        return userule;
    }

    public void setUserule(String userule) {
        this.userule = userule;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
