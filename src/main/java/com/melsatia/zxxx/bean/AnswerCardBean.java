/*
 * Holds one boolean state for an answer-card entry and passes it between Android components as a
 * Parcelable.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerCardBean implements Parcelable {
    /**
     * true:错 false:对
     */
    private boolean state;

    public AnswerCardBean() {
    }

    public AnswerCardBean(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the flag as one byte: 1 for true and 0 for false.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
    }

    /**
     * Consumes the single byte written by writeToParcel; any non-zero value reads back as true.
     */
    protected AnswerCardBean(Parcel in) {
        this.state = in.readByte() != 0;
    }

    public static final Creator<AnswerCardBean> CREATOR = new Creator<AnswerCardBean>() {
        @Override
        public AnswerCardBean createFromParcel(Parcel source) {
            return new AnswerCardBean(source);
        }

        @Override
        public AnswerCardBean[] newArray(int size) {
            return new AnswerCardBean[size];
        }
    };
}
