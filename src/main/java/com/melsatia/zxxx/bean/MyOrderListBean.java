/*
 * One order of the user with ids, buy type, pay and sign state, trade number, texts, price, time
 * and picture. pay_status can change locally, for example to 9 after a cancel. select holds a
 * checkbox state that lives only in the app.
 */
package com.melsatia.zxxx.bean;

public class MyOrderListBean {

    private String id;
    private String cid;
    /**
     * 1 one-yuan course, else course order.
     */
    private int buy_type;
    /**
     * 0 unpaid, 1 paid, 9 cancelled.
     */
    private int pay_status;
    private int is_sign;
    private String trade_no;
    private String title;
    private String introduce;
    /**
     * pay_price stays a string as sent, so parse it before adding prices together.
     */
    private String pay_price;
    private String create_time;
    private String picture;
    /**
     * Local only: checked in the invoice order list.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    /**
     * Update this after a payment or cancellation so the row matches, for example 0 to 1 after
     * paying.
     */
    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getIs_sign() {
        return is_sign;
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

    public String getPay_price() {
        return pay_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select is false on each freshly built order, so no order starts checked.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
