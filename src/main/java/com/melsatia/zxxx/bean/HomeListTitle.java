/*
 * A section header row built in code rather than parsed. It holds a title and a type code for its
 * "more" action, and has item type 11111.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListTitle implements MultiItemEntity {

    private String title;
    /**
     * What "more" opens: 1 study tab, 0/2/3/4 CourseBuyListActivity page 0/2/1/3, 5 my courses.
     */
    private int type;

    /**
     * Both values are fixed once constructed, because the class has no setters.
     */
    public HomeListTitle(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return 11111;
    }
}
