/*
 * Holds one question as the answering screen works with it: the question text, its options and
 * per-question state such as the chosen index, whether it was judged right and the time spent.
 * Both the outer class and OptionInfoBean are Parcelable. The outer writeToParcel writes the
 * identity fields and then the option list through writeList, and the protected constructor reads
 * them back in the same order, using OptionInfoBean's class loader to locate each option's
 * CREATOR.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnswerBean implements Parcelable {
    private String id;
    private String fid;
    private String questions;
    private String easy_wrong;
    private int favorites;
    private int option_type;
    //多选框选中的下标
    private int singleIndex = -1;
    //判题正确或错误的状态 true正确
    private boolean state;
    //每道题的答题时间 timeStamp
    private long time = 0;

    private List<OptionInfoBean> option_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getEasy_wrong() {
        return easy_wrong;
    }

    public void setEasy_wrong(String easy_wrong) {
        this.easy_wrong = easy_wrong;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getOption_type() {
        return option_type;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    public int getSingleIndex() {
        return singleIndex;
    }

    public void setSingleIndex(int singleIndex) {
        this.singleIndex = singleIndex;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<OptionInfoBean> getOption_info() {
        return option_info;
    }

    public void setOption_info(List<OptionInfoBean> option_info) {
        this.option_info = option_info;
    }


    /**
     * One option of the question, with its label, description and a checked flag.
     */
    public static class OptionInfoBean implements Parcelable {
        private String label;
        private String desciption;
        /**
         * Not written by writeToParcel, so every option rebuilt from a Parcel starts unchecked
         * (false).
         */
        private boolean check;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDesciption() {
            return desciption;
        }

        public void setDesciption(String desciption) {
            this.desciption = desciption;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeString(this.desciption);
        }

        public OptionInfoBean() {
        }

        protected OptionInfoBean(Parcel in) {
            this.label = in.readString();
            this.desciption = in.readString();
        }

        /**
         * readList uses the class name stored by writeValue and OptionInfoBean's class loader to
         * reach this CREATOR when an AnswerBean is rebuilt.
         */
        public static final Parcelable.Creator<OptionInfoBean> CREATOR = new Parcelable.Creator<OptionInfoBean>() {
            @Override
            public OptionInfoBean createFromParcel(Parcel source) {
                return new OptionInfoBean(source);
            }

            @Override
            public OptionInfoBean[] newArray(int size) {
                return new OptionInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, fid, questions, easy_wrong, favorites, option_type and option_info. singleIndex,
     * state and time are not written, so an instance rebuilt from a Parcel has -1, false and 0 for
     * them. The Parcel constructor must read the same fields in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.fid);
        dest.writeString(this.questions);
        dest.writeString(this.easy_wrong);
        dest.writeInt(this.favorites);
        dest.writeInt(this.option_type);
        // writeList writes the size and then each element through writeValue, which stores the
        // element's class name before calling its writeToParcel.
        dest.writeList(this.option_info);
    }

    public AnswerBean() {
    }

    protected AnswerBean(Parcel in) {
        this.id = in.readString();
        this.fid = in.readString();
        this.questions = in.readString();
        this.easy_wrong = in.readString();
        this.favorites = in.readInt();
        this.option_type = in.readInt();
        // A new list is created before readList fills it, so option_info is never null after
        // unparcelling; a list that was null when written comes back empty.
        this.option_info = new ArrayList<OptionInfoBean>();
        in.readList(this.option_info, OptionInfoBean.class.getClassLoader());
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };
}
