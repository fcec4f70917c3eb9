/*
 * Describes an expandable parent row in a tree list. It extends BaseExpandNode, so the list asks
 * getChildNode for the rows beneath it, and implements MultiItemEntity so getItemType picks its
 * row type. It is also Parcelable; writeToParcel and the protected Parcel constructor, reached
 * through CREATOR, must keep the same field order. Of its two child lists, children holds typed
 * CourseBuyVideoDetailChildBean entries and is what gets parceled, while baseNodeList is what the
 * tree reads.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CourseBuyVideoBean extends BaseExpandNode implements MultiItemEntity, Parcelable {

    private int id;
    private int fid;
    private String title;
    private String video_url;
    private String timecount;
    private int sort;
    private int is_bool;
    /**
     * Package-private with no initial value, so both lists are null until set.
     */
    List<CourseBuyVideoDetailChildBean> children;
    List<BaseNode> baseNodeList;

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

    public int getIs_bool() {
        return is_bool;
    }

    public void setIs_bool(int is_bool) {
        this.is_bool = is_bool;
    }

    public List<CourseBuyVideoDetailChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<CourseBuyVideoDetailChildBean> children) {
        this.children = children;
    }

    public List<BaseNode> getBaseNodeList() {
        return baseNodeList;
    }

    public void setBaseNodeList(List<BaseNode> baseNodeList) {
        this.baseNodeList = baseNodeList;
    }

    /**
     * Hands the tree baseNodeList rather than children, so filling children alone leaves this node
     * with no child nodes.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return baseNodeList;
    }

    /**
     * The fixed 99999 differs from the 88888 returned by CourseBuyVideoDetailChildBean, so the two
     * kinds of row can be told apart.
     */
    @Override
    public int getItemType() {
        return 99999;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values go in back to back with no names, and the Parcel constructor reads them one for one;
     * adding, moving or removing a write without the matching read shifts every later value. Of
     * the two lists, only children is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.fid);
        dest.writeString(this.title);
        dest.writeString(this.video_url);
        dest.writeString(this.timecount);
        dest.writeInt(this.sort);
        dest.writeInt(this.is_bool);
        dest.writeTypedList(this.children);
    }

    protected CourseBuyVideoBean(Parcel in) {
        this.id = in.readInt();
        this.fid = in.readInt();
        this.title = in.readString();
        this.video_url = in.readString();
        this.timecount = in.readString();
        this.sort = in.readInt();
        this.is_bool = in.readInt();
        // Rebuilds children through the child class's CREATOR; a list written as null comes back
        // null, not empty.
        this.children = in.createTypedArrayList(CourseBuyVideoDetailChildBean.CREATOR);
    }

    public static final Parcelable.Creator<CourseBuyVideoBean> CREATOR = new Parcelable.Creator<CourseBuyVideoBean>() {
        @Override
        public CourseBuyVideoBean createFromParcel(Parcel source) {
            return new CourseBuyVideoBean(source);
        }

        @Override
        public CourseBuyVideoBean[] newArray(int size) {
            return new CourseBuyVideoBean[size];
        }
    };
}
