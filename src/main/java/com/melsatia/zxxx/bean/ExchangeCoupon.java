/*
 * Two public string fields, id and price, read and written directly.
 */
package com.melsatia.zxxx.bean;

//兑换优惠券，成功后返回的数据
public class ExchangeCoupon {
    public String id;
    public String price;
}
