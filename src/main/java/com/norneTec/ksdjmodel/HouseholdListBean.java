/*
 * Holds one household record and implements Parcelable so it can be flattened into an Android
 * Parcel and rebuilt from one. writeToParcel writes all 17 fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order with the same types; the static
 * CREATOR ties that constructor to the Parcel machinery. MyCommunityListBean stores a list of
 * these and relies on this CREATOR to restore it.
 */
package com.norneTec.ksdjmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adding a field means adding a matching write and read at the same position in writeToParcel and
 * the Parcel constructor, or every value after it is read from the wrong slot.
 */
public class HouseholdListBean implements Parcelable {
    private String householdName;
    private String householdType;
    private int sipSwitch;
    private String buildingName;
    /**
     * householdId is a String here but an int in HouseholdListChildBean, so moving it between the
     * two classes needs a parse or a toString.
     */
    private String householdId;
    private int roomId;
    private String zoneName;
    private int zoneId;
    private String unitName;
    private String roomNum;
    private String communityName;
    private int callSwitch;
    private int unitId;
    private int buildingId;
    /**
     * communityId is a String while zoneId, unitId and buildingId are ints.
     */
    private String communityId;
    private String dueDate;
    /**
     * householdStatus, like the other int fields, reads as 0 when not set, so it cannot tell a
     * real 0 from a missing value.
     */
    private int householdStatus;

    public int getHouseholdStatus() {
        return householdStatus;
    }

    public void setHouseholdStatus(int householdStatus) {
        this.householdStatus = householdStatus;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getHouseholdName() {
        return householdName;
    }

    public void setHouseholdName(String householdName) {
        this.householdName = householdName;
    }

    public String getHouseholdType() {
        return householdType;
    }

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }

    public int getSipSwitch() {
        return sipSwitch;
    }

    public void setSipSwitch(int sipSwitch) {
        this.sipSwitch = sipSwitch;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getHouseholdId() {
        return householdId;
    }

    public void setHouseholdId(String householdId) {
        this.householdId = householdId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getCallSwitch() {
        return callSwitch;
    }

    public void setCallSwitch(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, only values in sequence: this order of writeString
        // and writeInt calls is the format, and the constructor below must mirror it exactly.
        dest.writeString(this.householdName);
        dest.writeString(this.householdType);
        dest.writeInt(this.sipSwitch);
        dest.writeString(this.buildingName);
        dest.writeString(this.householdId);
        dest.writeInt(this.roomId);
        dest.writeString(this.zoneName);
        dest.writeInt(this.zoneId);
        dest.writeString(this.unitName);
        dest.writeString(this.roomNum);
        dest.writeString(this.communityName);
        dest.writeInt(this.callSwitch);
        dest.writeInt(this.unitId);
        dest.writeInt(this.buildingId);
        dest.writeString(this.communityId);
        // dueDate and householdStatus come last in both the write and the read sequence.
        dest.writeString(this.dueDate);
        dest.writeInt(this.householdStatus);
    }

    /**
     * A public no-argument constructor is needed because declaring the Parcel constructor removes
     * the default one that a plain new HouseholdListBean() would use.
     */
    public HouseholdListBean() {
    }

    /**
     * Reads in the same order and types as writeToParcel; if one readInt were swapped with a
     * readString, every later field would be read from the wrong slot.
     */
    protected HouseholdListBean(Parcel in) {
        this.householdName = in.readString();
        this.householdType = in.readString();
        this.sipSwitch = in.readInt();
        this.buildingName = in.readString();
        this.householdId = in.readString();
        this.roomId = in.readInt();
        this.zoneName = in.readString();
        this.zoneId = in.readInt();
        this.unitName = in.readString();
        this.roomNum = in.readString();
        this.communityName = in.readString();
        this.callSwitch = in.readInt();
        this.unitId = in.readInt();
        this.buildingId = in.readInt();
        this.communityId = in.readString();
        this.dueDate = in.readString();
        this.householdStatus = in.readInt();
    }

    /**
     * Parcel looks this up by the exact name CREATOR on a public static field; MyCommunityListBean
     * passes it to createTypedArrayList to rebuild each list element.
     */
    public static final Creator<HouseholdListBean> CREATOR = new Creator<HouseholdListBean>() {
        @Override
        public HouseholdListBean createFromParcel(Parcel source) {
            return new HouseholdListBean(source);
        }

        @Override
        public HouseholdListBean[] newArray(int size) {
            // Returns an array of nulls of the asked size; Parcel fills it in itself.
            return new HouseholdListBean[size];
        }
    };
}
