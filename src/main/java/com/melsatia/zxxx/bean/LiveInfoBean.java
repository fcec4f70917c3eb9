/*
 * Holds the details of one live session — a TeacherBean, a people count, a title, a url and a list
 * of courseware strings — and makes both it and its nested TeacherBean Parcelable. writeToParcel
 * writes the teacher first as a nested Parcelable, then the int, two strings and the string list;
 * the Parcel constructor reads them back in that same order. TeacherBean parcels its own three
 * strings, so the outer write and read depend on its layout too.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveInfoBean implements Parcelable {

    private TeacherBean teacher;
    private int people_num;
    private String title;
    private String url;
    private List<String> courseware;

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public int getPeople_num() {
        return people_num;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getCourseware() {
        return courseware;
    }

    public void setCourseware(List<String> courseware) {
        this.courseware = courseware;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.teacher, flags);
        dest.writeInt(this.people_num);
        dest.writeString(this.title);
        dest.writeString(this.url);
        // Written as a string list and read back with createStringArrayList, so the receiving side
        // gets a newly created ArrayList.
        dest.writeStringList(this.courseware);
    }

    public LiveInfoBean() {
    }

    protected LiveInfoBean(Parcel in) {
        // The class loader is passed so the Parcel can load TeacherBean when rebuilding it; this
        // read must stay first to match writeToParcel.
        this.teacher = in.readParcelable(TeacherBean.class.getClassLoader());
        this.people_num = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.courseware = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveInfoBean> CREATOR = new Creator<LiveInfoBean>() {
        @Override
        public LiveInfoBean createFromParcel(Parcel source) {
            return new LiveInfoBean(source);
        }

        @Override
        public LiveInfoBean[] newArray(int size) {
            return new LiveInfoBean[size];
        }
    };

    /**
     * Static nested Parcelable, written into the outer parcel by writeParcelable and rebuilt
     * through its own CREATOR.
     */
    public static class TeacherBean implements Parcelable {

        private String name;
        private String pic;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public TeacherBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name, pic, desc order must match the TeacherBean Parcel constructor below.
            dest.writeString(this.name);
            dest.writeString(this.pic);
            dest.writeString(this.desc);
        }

        protected TeacherBean(Parcel in) {
            this.name = in.readString();
            this.pic = in.readString();
            this.desc = in.readString();
        }

        public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
            @Override
            public TeacherBean createFromParcel(Parcel source) {
                return new TeacherBean(source);
            }

            @Override
            public TeacherBean[] newArray(int size) {
                return new TeacherBean[size];
            }
        };
    }
}
