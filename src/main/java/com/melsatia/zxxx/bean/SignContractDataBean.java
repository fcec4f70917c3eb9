/*
 * Read-only holder of three strings, truename, mobile and idcardno, with one getter each and no
 * setters.
 */
package com.melsatia.zxxx.bean;

public class SignContractDataBean {

    private String truename;
    private String mobile;
    private String idcardno;

    public String getTruename() {
        return truename;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcardno() {
        return idcardno;
    }
}
