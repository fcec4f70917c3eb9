/*
 * Holds one forum post with author details and counts, and implements Parcelable so a post can be
 * passed through a Parcel. writeToParcel writes every field in declaration order and the Parcel
 * constructor reads them back in that same order, so the two must be edited together. The public
 * no-argument constructor builds posts in code, while the protected one is reached through
 * CREATOR. Counts are mixed: sharecount, replaynum and articlepraisenum are strings, while
 * crticlepraisenum and the is_ fields are ints.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ForumListBean implements Parcelable {

    /**
     * String fields default to null and int fields to 0, and both survive a round trip through the
     * Parcel, since writeString and readString carry null.
     */
    private String id;
    private String uid;
    private String tags;
    private String content;
    private String file_video;
    private String file_music;
    private String create_time;
    private String push_time;
    private int is_topping;
    private int check_status;
    private int manager_id;
    private String sharecount;
    private int is_official;
    private String nickname;
    private int is_concern;
    private int is_praise;
    private String headpic;
    private String pushtime;
    private String replaynum;
    /**
     * crticlepraisenum is an int and articlepraisenum a String; they are separate fields, parceled
     * separately, with nothing keeping them in step.
     */
    private int crticlepraisenum;
    private String articlepraisenum;
    /**
     * Picture list; it may be null, and a null list is written and read back as null.
     */
    private List<String> file_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_video() {
        return file_video;
    }

    public void setFile_video(String file_video) {
        this.file_video = file_video;
    }

    public String getFile_music() {
        return file_music;
    }

    public void setFile_music(String file_music) {
        this.file_music = file_music;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public int getIs_topping() {
        return is_topping;
    }

    public void setIs_topping(int is_topping) {
        this.is_topping = is_topping;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getManager_id() {
        return manager_id;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    public String getSharecount() {
        return sharecount;
    }

    public void setSharecount(String sharecount) {
        this.sharecount = sharecount;
    }

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_concern() {
        return is_concern;
    }

    public void setIs_concern(int is_concern) {
        this.is_concern = is_concern;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public String getReplaynum() {
        return replaynum;
    }

    public void setReplaynum(String replaynum) {
        this.replaynum = replaynum;
    }

    public int getCrticlepraisenum() {
        return crticlepraisenum;
    }

    public void setCrticlepraisenum(int crticlepraisenum) {
        this.crticlepraisenum = crticlepraisenum;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this post.
     */
    public List<String> getFile_pic() {
        return file_pic;
    }

    public void setFile_pic(List<String> file_pic) {
        this.file_pic = file_pic;
    }

    public String getArticlepraisenum() {
        return articlepraisenum;
    }

    public void setArticlepraisenum(String articlepraisenum) {
        this.articlepraisenum = articlepraisenum;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write needs a read of the same type at the same position in the Parcel constructor;
     * Parcel stores values back to back with no names, so a mismatch shifts every later value. For
     * example, swapping the writes of is_topping and check_status without swapping the reads would
     * load each into the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.tags);
        dest.writeString(this.content);
        dest.writeString(this.file_video);
        dest.writeString(this.file_music);
        dest.writeString(this.create_time);
        dest.writeString(this.push_time);
        dest.writeInt(this.is_topping);
        dest.writeInt(this.check_status);
        dest.writeInt(this.manager_id);
        dest.writeString(this.sharecount);
        dest.writeInt(this.is_official);
        dest.writeString(this.nickname);
        dest.writeInt(this.is_concern);
        dest.writeInt(this.is_praise);
        dest.writeString(this.headpic);
        dest.writeString(this.pushtime);
        dest.writeString(this.replaynum);
        dest.writeInt(this.crticlepraisenum);
        dest.writeString(this.articlepraisenum);
        // writeStringList stores a length, or a null marker, then each string;
        // createStringArrayList mirrors that.
        dest.writeStringList(this.file_pic);
    }

    /**
     * Leaves every field at its default, null or 0, for the setters to fill.
     */
    public ForumListBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them.
     */
    protected ForumListBean(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.tags = in.readString();
        this.content = in.readString();
        this.file_video = in.readString();
        this.file_music = in.readString();
        this.create_time = in.readString();
        this.push_time = in.readString();
        this.is_topping = in.readInt();
        this.check_status = in.readInt();
        this.manager_id = in.readInt();
        this.sharecount = in.readString();
        this.is_official = in.readInt();
        this.nickname = in.readString();
        this.is_concern = in.readInt();
        this.is_praise = in.readInt();
        this.headpic = in.readString();
        this.pushtime = in.readString();
        this.replaynum = in.readString();
        this.crticlepraisenum = in.readInt();
        this.articlepraisenum = in.readString();
        // Comes back as a new ArrayList, or null if null was written.
        this.file_pic = in.createStringArrayList();
    }

    /**
     * Parcel looks up a public static field of exactly this name to rebuild the object; newArray
     * returns a typed array of the requested size with every entry null.
     */
    public static final Parcelable.Creator<ForumListBean> CREATOR = new Parcelable.Creator<ForumListBean>() {
        @Override
        public ForumListBean createFromParcel(Parcel source) {
            return new ForumListBean(source);
        }

        @Override
        public ForumListBean[] newArray(int size) {
            return new ForumListBean[size];
        }
    };
}
