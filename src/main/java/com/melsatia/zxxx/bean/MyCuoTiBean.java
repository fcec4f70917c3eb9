/*
 * List item wrapping a list of MyCuoTiChildBean entries, set by the constructor, and reporting a
 * fixed adapter view type.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyCuoTiBean implements MultiItemEntity {

    List<MyCuoTiChildBean> list;

    public MyCuoTiBean(List<MyCuoTiChildBean> mlist) {
        this.list = mlist;
    }

    private boolean isExpanded;


    @Override
    public int getItemType() {
        return 99999;
    }
}
