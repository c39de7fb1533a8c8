/*
 * Pairs a community name with its list of HouseholdListBean and implements Parcelable so the whole
 * group can pass through a Parcel. The list is written as a typed list and read back through
 * HouseholdListBean.CREATOR, so the element type's own write and read order governs each entry.
 */
package com.norneTec.ksdjmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyCommunityListBean implements Parcelable {
    private String communityName;
    private List<HouseholdListBean> householdList;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public List<HouseholdListBean> getHouseholdList() {
        return householdList;
    }

    public void setHouseholdList(List<HouseholdListBean> householdList) {
        this.householdList = householdList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.communityName);
        // writeTypedList writes the element count, then each HouseholdListBean through its own
        // writeToParcel; a null list is written as a count of -1.
        dest.writeTypedList(this.householdList);
    }

    public MyCommunityListBean() {
    }

    /**
     * Reads communityName first and then the list, the same order writeToParcel used; swapping
     * these two reads would misread the data.
     */
    protected MyCommunityListBean(Parcel in) {
        this.communityName = in.readString();
        // createTypedArrayList builds a new ArrayList of new HouseholdListBean objects, and
        // returns null when the written count was -1, so a null list stays null.
        this.householdList = in.createTypedArrayList(HouseholdListBean.CREATOR);
    }

    public static final Creator<MyCommunityListBean> CREATOR = new Creator<MyCommunityListBean>() {
        @Override
        public MyCommunityListBean createFromParcel(Parcel source) {
            return new MyCommunityListBean(source);
        }

        @Override
        public MyCommunityListBean[] newArray(int size) {
            return new MyCommunityListBean[size];
        }
    };
}
