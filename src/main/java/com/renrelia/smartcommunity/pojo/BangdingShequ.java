/*
 * Carries one home record: a community code, integer ids and type values, and name, address, brief
 * and phone text. An instance is built in one of three ways: fully through the nine-argument
 * constructor, partly through the name-only one, or empty and then filled by setters. toString
 * lists every field in declaration order.
 */
package com.renrelia.smartcommunity.pojo;

public class BangdingShequ {

    private String communityCode;
    /**
     * Primitive ints cannot be null, so callers cannot tell an unset id from an id of 0.
     */
    private int cuId;
    private int doorControlType;
    private String homeAddress;
    private String homeBrief;
    private int homeId;
    private String homeName;
    private String homePhone;
    private int homeType;

    public BangdingShequ() {
    }

    /**
     * Arguments follow the field declaration order. The four int parameters cuId, doorControlType,
     * homeId and homeType share one type, as do the five Strings, so passing two of them in the
     * wrong order still compiles.
     */
    public BangdingShequ(String communityCode, int cuId, int doorControlType, String homeAddress, String homeBrief, int homeId, String homeName, String homePhone, int homeType) {
        this.communityCode = communityCode;
        this.cuId = cuId;
        this.doorControlType = doorControlType;
        this.homeAddress = homeAddress;
        this.homeBrief = homeBrief;
        this.homeId = homeId;
        this.homeName = homeName;
        this.homePhone = homePhone;
        this.homeType = homeType;
    }

    /**
     * Sets only homeName. The other Strings stay null and every int stays 0, so getHomeId returns
     * 0 here rather than signalling that no id is present.
     */
    public BangdingShequ(String homeName) {
        this.homeName = homeName;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public int getCuId() {
        return cuId;
    }

    public void setCuId(int cuId) {
        this.cuId = cuId;
    }

    public int getDoorControlType() {
        return doorControlType;
    }

    public void setDoorControlType(int doorControlType) {
        this.doorControlType = doorControlType;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getHomeBrief() {
        return homeBrief;
    }

    public void setHomeBrief(String homeBrief) {
        this.homeBrief = homeBrief;
    }

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not. A null String shows as
        // 'null', and an int left unset shows as 0.
        return "BangdingShequ{" +
                "communityCode='" + communityCode + '\'' +
                ", cuId=" + cuId +
                ", doorControlType=" + doorControlType +
                ", homeAddress='" + homeAddress + '\'' +
                ", homeBrief='" + homeBrief + '\'' +
                ", homeId=" + homeId +
                ", homeName='" + homeName + '\'' +
                ", homePhone='" + homePhone + '\'' +
                ", homeType=" + homeType +
                '}';
    }
}
