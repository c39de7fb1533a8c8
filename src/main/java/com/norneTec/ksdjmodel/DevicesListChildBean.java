/*
 * Holds one device entry as plain fields with getters and setters and no logic. Its fields are
 * DeviceRepairBean's without deviceNum and deviceId.
 */
package com.norneTec.ksdjmodel;

public class DevicesListChildBean {
    private String            sipAccount;
    private String            deviceName;
    private String            deviceType;
    private String            deviceCode;
    /**
     * dataStatus is a primitive int, so it reads as 0 until set; no range is enforced.
     */
    private int               dataStatus;
    private String            deviceMac;
    private String            buildingCode;
    private String            unitCode;

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * Getters return the stored values unchanged, so every String field may be null if its setter
     * never ran.
     */
    public String getSipAccount() {

        return sipAccount;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public String getUnitCode() {
        return unitCode;
    }
}
