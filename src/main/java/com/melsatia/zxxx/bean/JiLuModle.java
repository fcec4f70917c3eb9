/*
 * Carries one record of tid, answer and time_log as three Strings and makes it Parcelable so it
 * can pass between Android components. writeToParcel and the Parcel constructor must keep the same
 * tid, answer, time_log order, or values would come back in the wrong fields.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

//推题接口 实体类封装
public class JiLuModle implements Parcelable {
    /**
     * tid : 3126
     * answer : ACDEG
     * time_log : 86400
     */


    private String tid;
    private String answer;
    /**
     * Kept as text like the sample above; nothing here parses it into a number.
     */
    private String time_log;

    /**
     * Lets callers build an empty record and fill it through setters.
     */
    public JiLuModle() {
    }

    public JiLuModle(String tid, String answer, String time_log) {
        this.tid = tid;
        this.answer = answer;
        this.time_log = time_log;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTime_log() {
        return time_log;
    }

    public void setTime_log(String time_log) {
        this.time_log = time_log;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tid);
        dest.writeString(this.answer);
        dest.writeString(this.time_log);
    }

    protected JiLuModle(Parcel in) {
        this.tid = in.readString();
        this.answer = in.readString();
        this.time_log = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates a
     * null-filled array.
     */
    public static final Parcelable.Creator<JiLuModle> CREATOR = new Parcelable.Creator<JiLuModle>() {
        @Override
        public JiLuModle createFromParcel(Parcel source) {
            return new JiLuModle(source);
        }

        @Override
        public JiLuModle[] newArray(int size) {
            return new JiLuModle[size];
        }
    };
}
