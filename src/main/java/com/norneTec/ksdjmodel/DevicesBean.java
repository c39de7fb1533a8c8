/*
 * Holds one device entry with String fields and setters, and is Serializable so an instance can be
 * written out whole. The one computed accessor is getRoomNum, which turns the stored String into
 * an int. MyKeyBean keeps a list of these and reorders it by deviceNum.
 */
package com.norneTec.ksdjmodel;

import android.text.TextUtils;

import java.io.Serializable;

public class DevicesBean implements Serializable {
    /**
     * deviceName starts as "--" rather than null, so an unset name still shows something; calling
     * setDeviceName(null) replaces that default with null.
     */
    private String deviceName="--";
    private String deviceAddress;
    private String deviceGps;
    private String deviceNum;
    private String onlineStatus;
    private String dueDate;
    private String roomNum;
    private String sipAccount;
    private String buildingCode;
    private String unitCode;

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceGps() {
        return deviceGps;
    }

    public void setDeviceGps(String deviceGps) {
        this.deviceGps = deviceGps;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The setter takes a String but this getter returns an int, so whatever text was stored is
     * lost when read back through here.
     */
    public int getRoomNum() {
        int room = 0;
        // TextUtils.isEmpty covers both null and "", so either one skips parsing and returns 0.
        if (!TextUtils.isEmpty(roomNum)) {
            try {
                // Any parse failure is swallowed and room stays 0: "12" gives 12, while "12A", "
                // 12" and "99999999999" (too large for int) all give 0, just like an empty value.
                room = Integer.parseInt(roomNum);
            } catch (Exception e) {

            }
        }
        return room;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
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
