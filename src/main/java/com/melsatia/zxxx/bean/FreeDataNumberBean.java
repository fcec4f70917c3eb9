/*
 * Wraps the single integer sum sent in its response.
 */
package com.melsatia.zxxx.bean;

public class FreeDataNumberBean {

    private int sum;

    public int getSum() {
        return sum;
    }
}
