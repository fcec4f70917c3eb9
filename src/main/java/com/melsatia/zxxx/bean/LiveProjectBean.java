package com.melsatia.zxxx.bean;

public class LiveProjectBean {
    public String cid;
    public String id;
    public String price;
    /**
     * The codes are the strings "0" to "4", so compare them as text.
     */
    public String status;//0已经下架 1推荐 2正常售卖 3不支持零元购 4只能用学分兑换免费兑换

    public String title;
}
