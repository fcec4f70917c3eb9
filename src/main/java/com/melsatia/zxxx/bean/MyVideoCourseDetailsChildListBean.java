package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One video under a MyVideoCourseDetailsListBean chapter (its "children").
 */
public class MyVideoCourseDetailsChildListBean extends BaseNode {

    private int id;
    private int course_id;
    private String title;
    private String video_url;
    private String sum_time;
    private int percentage;
    /**
     * Local only: row position in its chapter, 0 first, 1 middle, 2 last, 3 only child.
     */
    private int itemPos;

    public int getId() {
        return id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getSum_time() {
        return sum_time;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getItemPos() {
        return itemPos;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    /**
     * A leaf: no child rows.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
