/*
 * Data holder for an invite-code record: validity end time, device group id, data status, the
 * code, a use count, a code type and a modification time. Every getter returns its field unchanged
 * and every setter overwrites it without checks, so ints read 0 and other fields null until set.
 */
package com.norneTec.ksdjmodel;

public class RecordListBean {
    /**
     * Declared as Object, so it keeps whatever value it is given with no conversion to a date or
     * string.
     */
    private Object modifytime;
    private String validityEndTime;
    private String deviceGroupId;
    private int dataStatus;
    private String inviteCode;
    private int useTimes;
    private int inviteCodeType;

    public Object getModifytime() {
        return modifytime;
    }

    public void setModifytime(Object modifytime) {
        this.modifytime = modifytime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(int useTimes) {
        this.useTimes = useTimes;
    }

    public int getInviteCodeType() {
        return inviteCodeType;
    }

    public void setInviteCodeType(int inviteCodeType) {
        this.inviteCodeType = inviteCodeType;
    }
}
