/*
 * Holds two string fields and implements Parcelable, so instances can be placed in an Intent or
 * Bundle and rebuilt on the other side.
 */
package com.lanlevio.yjsh.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoExtraData implements Parcelable {

    private String cowpay;

    private String easylife;

    public UserInfoExtraData() {
    }

    /**
     * Reads easylife and then cowpay, the same order writeToParcel writes them. Changing one order
     * without the other would swap the two values.
     */
    protected UserInfoExtraData(Parcel in) {
        easylife = in.readString();
        cowpay = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCowpay() {
        return cowpay;
    }

    public String getEasylife() {
        return easylife;
    }

    public void setCowpay(String cowpay) {
        this.cowpay = cowpay;
    }

    public void setEasylife(String easylife) {
        this.easylife = easylife;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(easylife);
        dest.writeString(cowpay);
    }

    /**
     * Static CREATOR that Android requires to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<UserInfoExtraData> CREATOR = new Creator<UserInfoExtraData>() {
        @Override
        public UserInfoExtraData createFromParcel(Parcel in) {
            return new UserInfoExtraData(in);
        }

        @Override
        public UserInfoExtraData[] newArray(int size) {
            return new UserInfoExtraData[size];
        }
    };
}
