package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A sub-category under an OnlinePracticeBean group.
 */
public class OnlinePracticeChildBean extends BaseNode {

    private String id;
    private String name;
    private int quantityBefor;
    private int quantityAfter;
    private double percent;
    /**
     * Local only: row position in its group, 0 first, 1 middle, 2 last, 3 only child.
     */
    private int itemPos;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuantityBefor() {
        return quantityBefor;
    }

    public int getQuantityAfter() {
        return quantityAfter;
    }

    public double getPercent() {
        return percent;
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
