/*
 * Copies the three entries of a pay result map into fields once, at construction, so later changes
 * to the map do not reach the bean.
 */
package com.melsatia.zxxx.bean;

import java.util.Map;

/**
 * Result of Alipay's PayTask.payV2: the map's "resultStatus" ("9000" = paid), "result" and
 * "memo".
 */
public class PayResultBean {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A key missing from the map leaves its field null; a null map throws NullPointerException.
     */
    public PayResultBean(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
