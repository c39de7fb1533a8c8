/*
 * Holds one device record as plain mutable fields, each with a getter and setter and no checks or
 * derived values. Its fields are those of DevicesListChildBean plus deviceNum and deviceId.
 */
package com.norneTec.ksdjmodel;

public class DeviceRepairBean {
    /**
     * Every String field starts as null and stays null until its setter runs; getters hand back
     * exactly what was stored, including null or empty strings.
     */
    private String            sipAccount;
    private String            deviceNum;
    private String            deviceName;
    private String            deviceType;
    private String            deviceCode;
    /**
     * dataStatus and deviceId are primitive ints, so a value that was never set reads back as 0,
     * and a getter cannot tell a real 0 from a missing one.
     */
    private int               dataStatus;
    private String            deviceMac;
    private String            buildingCode;
    /**
     * deviceId is an int here, but IUserBaseModel.setUpdataRepairInfo takes deviceId as a String,
     * so a caller passing it on must convert it.
     */
    private int               deviceId;
    private String            unitCode;

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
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

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public String getDeviceNum() {
        return deviceNum;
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

    public int getDeviceId() {
        return deviceId;
    }

    public String getUnitCode() {
        return unitCode;
    }
}
