/*
 * Holds one device group: its type, its name and a numeric id. The type and name are strings. The
 * id is an int, so it reads 0 when it was never set.
 */
package com.norneTec.ksdjmodel;

public class DeviceGroupsListBean {

    private String deviceGroupType;
    private String deviceGroupName;
    private int deviceGroupId;

    public String getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(String deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public int getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(int deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }
}
