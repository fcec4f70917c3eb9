/*
 * Acts as one expandable parent row in a node tree from the BaseRecyclerViewAdapterHelper library.
 * Its children reach the adapter only through getChildNode, which returns baseNodeList. The typed
 * children list is kept separately and is never returned by getChildNode. Each node starts
 * collapsed and reports one fixed item type.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Extending BaseExpandNode gives the node its expanded flag. MultiItemEntity supplies the item
 * type that a multi-type adapter uses to pick a layout.
 */
public class MyVideoCourseDetailsListBean extends BaseExpandNode implements MultiItemEntity {

    private int id;
    private int fid;
    private String title;
    private int course_id;
    private int projectid;
    private String video_url;
    private String timecount;
    private int sort;
    private String sum_time;
    private int percentage;

    public int getIs_bool() {
        return is_bool;
    }

    public void setIs_bool(int is_bool) {
        this.is_bool = is_bool;
    }

    private String xuncounts;
    /**
     * Declared after its accessors, which Java allows. It reads 0 until setIs_bool is called.
     */
    private int is_bool;
    /**
     * The list the tree adapter flattens under this node. It stays null until setBaseNodeList is
     * called, and filling children alone does not change it.
     */
    private List<BaseNode> baseNodeList;
    /**
     * Held only for callers that want the typed child beans. To show them in the tree, they must
     * also be placed in baseNodeList.
     */
    private List<MyVideoCourseDetailsChildListBean> children;

    /**
     * Starts every node collapsed, so its child nodes are not laid out until the node is expanded.
     */
    public MyVideoCourseDetailsListBean() {
        setExpanded(false);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getTimecount() {
        return timecount;
    }

    public void setTimecount(String timecount) {
        this.timecount = timecount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSum_time() {
        return sum_time;
    }

    public void setSum_time(String sum_time) {
        this.sum_time = sum_time;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getXuncounts() {
        return xuncounts;
    }

    public void setXuncounts(String xuncounts) {
        this.xuncounts = xuncounts;
    }

    /**
     * Returns the stored reference, not a copy. A list changed after setBaseNodeList changes what
     * the adapter sees on its next flatten.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return baseNodeList;
    }

    public void setBaseNodeList(List<BaseNode> baseNodeList) {
        this.baseNodeList = baseNodeList;
    }

    public List<MyVideoCourseDetailsChildListBean> getChildren() {
        return children;
    }

    public void setChildren(List<MyVideoCourseDetailsChildListBean> children) {
        this.children = children;
    }

    /**
     * Every instance returns the same constant, the same one MyXiTiCollectionBean returns, so an
     * adapter maps both to whatever layout is registered for that value.
     */
    @Override
    public int getItemType() {
        return 99999;
    }
}
