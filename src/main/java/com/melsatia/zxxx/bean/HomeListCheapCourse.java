/*
 * Fieldless list item whose only behavior is reporting a fixed adapter view type.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListCheapCourse implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 99999;
    }
}
