/*
 * Wraps a list of ForumListBean under data; the getter returns that same list, null until set.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class ForumBean {
    private List<ForumListBean> data;

    public List<ForumListBean> getData() {
        return data;
    }

    public void setData(List<ForumListBean> data) {
        this.data = data;
    }
}
