/*
 * Wraps a list of MyXiTiCollectionChildBean given to the constructor and reports one fixed item
 * type for a multi-type adapter.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyXiTiCollectionBean implements MultiItemEntity {

    List<MyXiTiCollectionChildBean> list;
    private boolean isExpanded;

    public MyXiTiCollectionBean(List<MyXiTiCollectionChildBean> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 99999;
    }
}
