/*
 * Holds one video entry that sits under a CourseBuyVideoBean in the expandable list, carrying the
 * same seven fields as that parent row. As a BaseNode with no children it is a leaf, and its item
 * type keeps it apart from parent rows. It is Parcelable so the parent can write it with
 * writeTypedList and rebuild it through CREATOR.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class CourseBuyVideoDetailChildBean extends BaseNode implements MultiItemEntity, Parcelable {

    private int id;
    private int fid;
    private String title;
    private String video_url;
    private String timecount;
    private int sort;
    private int is_bool;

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

    /**
     * Public no-argument constructor for building entries in code; ints start at 0 and strings at
     * null.
     */
    public CourseBuyVideoDetailChildBean() {
    }

    /**
     * Returns null, so this node has no child nodes beneath it.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public int getItemType() {
        return 88888;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor field for field, since a
     * Parcel stores no names.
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
    }

    protected CourseBuyVideoDetailChildBean(Parcel in) {
        this.id = in.readInt();
        this.fid = in.readInt();
        this.title = in.readString();
        this.video_url = in.readString();
        this.timecount = in.readString();
        this.sort = in.readInt();
        this.is_bool = in.readInt();
    }

    /**
     * This static field is what the parent's createTypedArrayList uses to rebuild each entry.
     */
    public static final Parcelable.Creator<CourseBuyVideoDetailChildBean> CREATOR = new Parcelable.Creator<CourseBuyVideoDetailChildBean>() {
        @Override
        public CourseBuyVideoDetailChildBean createFromParcel(Parcel source) {
            return new CourseBuyVideoDetailChildBean(source);
        }

        @Override
        public CourseBuyVideoDetailChildBean[] newArray(int size) {
            return new CourseBuyVideoDetailChildBean[size];
        }
    };
}
