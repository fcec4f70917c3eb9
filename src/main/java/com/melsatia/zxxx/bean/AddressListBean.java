/*
 * Holds one address record (id, name, handset, region, detailed text and a default flag) and lets
 * it pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order and types. CREATOR is what the platform calls to
 * rebuild an instance.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址。Passed to EditMyAddressActivity as the Parcelable extra "data".
 */
public class AddressListBean implements Parcelable {

    private int id;
    private String name;
    private String handset;
    private String region;
    private String detailed;
    private int default_status;

    /**
     * Creates an empty instance whose ints are 0 and strings null.
     */
    public AddressListBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHandset() {
        return handset;
    }

    public String getRegion() {
        return region;
    }

    public String getDetailed() {
        return detailed;
    }

    public int getDefault_status() {
        return default_status;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, handset, region, detailed, default_status; the Parcel
        // constructor reads in exactly this order, so reordering or adding a field in one place
        // without the other shifts values into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.handset);
        dest.writeString(this.region);
        dest.writeString(this.detailed);
        dest.writeInt(this.default_status);
    }

    /**
     * Reads the fields back in writeToParcel's order; a string written as null comes back as null.
     */
    protected AddressListBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.handset = in.readString();
        this.region = in.readString();
        this.detailed = in.readString();
        this.default_status = in.readInt();
    }

    public static final Parcelable.Creator<AddressListBean> CREATOR = new Parcelable.Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new AddressListBean[size];
        }
    };
}
