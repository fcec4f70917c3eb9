/*
 * Holds the single fileUrl value of a contract-file response.
 */
package com.melsatia.zxxx.bean;

public class ContractUrl {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
