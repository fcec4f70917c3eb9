/*
 * Holds a single int count, unsign, which defaults to 0 until it is set.
 */
package com.melsatia.zxxx.bean;

public class ContractStateBean {

    private int unsign;

    public int getUnsign() {
        return unsign;
    }

    public void setUnsign(int unsign) {
        this.unsign = unsign;
    }
}
