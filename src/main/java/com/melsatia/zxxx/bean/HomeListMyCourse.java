/*
 * List item that wraps a list of MyCourseBean entries, returned as stored, and reports a fixed
 * view type for a multi-type adapter.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeListMyCourse implements MultiItemEntity {
    private List<MyCourseBean> data;

    public List<MyCourseBean> getData() {
        return data;
    }

    public void setData(List<MyCourseBean> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 77777;
    }
}
