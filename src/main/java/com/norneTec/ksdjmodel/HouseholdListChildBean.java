/*
 * Holds a short household entry: name, id, building code, unit code and room number, each with a
 * getter and setter and no logic.
 */
package com.norneTec.ksdjmodel;

public class HouseholdListChildBean {
    private String householdName;
    /**
     * householdId is an int here, unlike the String householdId in HouseholdListBean, and reads as
     * 0 when never set.
     */
    private int householdId;
    private String buildingCode;
    private String unitCode;
    private String roomNum;

    public String getHouseholdName() {
        return householdName;
    }

    public void setHouseholdName(String householdName) {
        this.householdName = householdName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getHouseholdId() {
        return householdId;
    }

    public void setHouseholdId(int householdId) {
        this.householdId = householdId;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }
}
