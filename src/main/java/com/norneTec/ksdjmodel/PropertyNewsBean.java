/*
 * Response holder with a success flag string, a message and a list of notice entries, made
 * Parcelable so it can be passed in a Parcel. writeToParcel and the Parcel constructor must stay
 * in step: both handle msg, then isSuccess, then the list.
 */
package com.norneTec.ksdjmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PropertyNewsBean implements Parcelable {

    private String isSuccess;
    private String msg;
    private List<PropertyNewsListBean> noticeList;


    /**
     * True only for the exact string "1".
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PropertyNewsListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<PropertyNewsListBean> noticeList) {
        this.noticeList = noticeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.isSuccess);
        dest.writeList(this.noticeList);
    }

    public PropertyNewsBean() {
    }

    protected PropertyNewsBean(Parcel in) {
        this.msg = in.readString();
        this.isSuccess = in.readString();
        this.noticeList = new ArrayList<PropertyNewsListBean>();
        // Entries are read back with PropertyNewsListBean's class loader, so each entry must be a
        // type writeList can write, such as a Parcelable.
        in.readList(this.noticeList, PropertyNewsListBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<PropertyNewsBean> CREATOR = new Parcelable.Creator<PropertyNewsBean>() {
        @Override
        public PropertyNewsBean createFromParcel(Parcel source) {
            return new PropertyNewsBean(source);
        }

        @Override
        public PropertyNewsBean[] newArray(int size) {
            return new PropertyNewsBean[size];
        }
    };
}
