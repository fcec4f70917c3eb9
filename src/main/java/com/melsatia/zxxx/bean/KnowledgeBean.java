/*
 * Holds one knowledge item: ids, titles, several URL-named strings, a view count, a status, a
 * collect flag and brief text, with a getter and setter per field. It implements Parcelable so a
 * whole item can be passed between Android components; writeToParcel emits all fifteen fields as
 * six ints and nine strings in declaration order, and the Parcel constructor reads them back in
 * that same order. Any field added, removed or retyped must be changed in both places at the same
 * position.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeBean implements Parcelable{

    private int id;
    private int tid;
    private int pid;
    private String title;
    private String vice_title;
    private String imgurl;
    private int browse;
    private String videourl;
    private String audiourl;
    private String create_time;
    private int status;
    private String name;
    private String briefurl;
    private String brief_content;
    /**
     * Collect flag stored as an int; an item whose flag was never set reads as 0.
     */
    private int iscollect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() { return status;}

    public void setStatus(int status) {this.status = status;}

    public String getName() {return name;}

    public void setName(String name) {this.name = name;}

    public String getBriefurl() {return briefurl;}

    public void setBriefurl(String briefurl) {this.briefurl = briefurl;}

    public String getBrief_content() {return brief_content;}

    public void setBrief_content(String brief_content) {this.brief_content = brief_content;}

    /**
     * Lets callers build an empty item and fill it through setters, alongside the Parcel
     * constructor below.
     */
    public KnowledgeBean() {
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: id, tid and pid as ints first, then the mix of
        // strings and ints; audiourl sits right after videourl even though its getter is declared
        // last.
        dest.writeInt(this.id);
        dest.writeInt(this.tid);
        dest.writeInt(this.pid);
        dest.writeString(this.title);
        dest.writeString(this.vice_title);
        dest.writeString(this.imgurl);
        dest.writeInt(this.browse);
        dest.writeString(this.videourl);
        dest.writeString(this.audiourl);
        dest.writeString(this.create_time);
        dest.writeInt(this.status);
        dest.writeString(this.name);
        dest.writeString(this.briefurl);
        dest.writeString(this.brief_content);
        dest.writeInt(this.iscollect);
    }

    protected KnowledgeBean(Parcel in) {
        // Each read must match the type and position of its write; reading an int where a string
        // was written would shift every later field.
        this.id = in.readInt();
        this.tid = in.readInt();
        this.pid = in.readInt();
        this.title = in.readString();
        this.vice_title = in.readString();
        this.imgurl = in.readString();
        this.browse = in.readInt();
        this.videourl = in.readString();
        this.audiourl = in.readString();
        this.create_time = in.readString();
        this.status = in.readInt();
        this.name = in.readString();
        this.briefurl = in.readString();
        this.brief_content = in.readString();
        this.iscollect = in.readInt();
    }

    /**
     * Android finds CREATOR by name to rebuild items; newArray only allocates an array of the
     * given size.
     */
    public static final Creator<KnowledgeBean> CREATOR = new Creator<KnowledgeBean>() {
        @Override
        public KnowledgeBean createFromParcel(Parcel source) {
            return new KnowledgeBean(source);
        }

        @Override
        public KnowledgeBean[] newArray(int size) {
            return new KnowledgeBean[size];
        }
    };
}
