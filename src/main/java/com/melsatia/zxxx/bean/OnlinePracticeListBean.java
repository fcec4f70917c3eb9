/*
 * Wraps a single list of OnlinePracticeBean items named classify, readable only through its
 * getter.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class OnlinePracticeListBean {

    private List<OnlinePracticeBean> classify;

    public List<OnlinePracticeBean> getClassify() {
        return classify;
    }
}
