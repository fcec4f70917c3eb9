package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A question category (group) of the practice, wrong-answer and favourite lists, with its
 * sub-categories in "children". The node tree reads its child nodes from baseNodes, which callers
 * fill from children with setBaseNodes.
 */
public class OnlinePracticeBean extends BaseExpandNode {

    private String id;
    private String name;
    /**
     * Questions done / questions in the category.
     */
    private int quantityBefor;
    private int quantityAfter;
    /**
     * Right-answer rate in percent.
     */
    private double percent;
    private int people_uids;
    /**
     * 0 locked (share to unlock), 1 open.
     */
    private int is_share;
    private List<OnlinePracticeChildBean> children;
    private List<BaseNode> baseNodes;

    /**
     * Groups start collapsed.
     */
    public OnlinePracticeBean() {
        setExpanded(false);
    }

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

    public int getPeople_uids() {
        return people_uids;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public List<OnlinePracticeChildBean> getChildren() {
        return children;
    }

    public void setBaseNodes(List<BaseNode> baseNodes) {
        this.baseNodes = baseNodes;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return baseNodes;
    }
}
