/*
 * Wraps a list of CourseBean as one home row of type 66666, so all of these courses share a single
 * multi-type row.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeListLiveCourse implements MultiItemEntity {

    private List<CourseBean> data;

    public List<CourseBean> getData() {
        return data;
    }

    public void setData(List<CourseBean> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // 直播/录播课程
        return 66666;
    }
}
