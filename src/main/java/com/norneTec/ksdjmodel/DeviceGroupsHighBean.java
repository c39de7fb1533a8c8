/*
 * Holds the reply from a higher-grade invite-code request: the code, a success-devices value, a
 * success flag and a message. All four are kept as strings. getIsSuccess turns the flag into a
 * boolean, true only for exactly "1".
 */
package com.norneTec.ksdjmodel;

public class DeviceGroupsHighBean {

    /**
     * inviteCode : 8737
     * successDevices : 1
     * isSuccess : 1
     * msg : 1
     */

    private String inviteCode;
    private String successDevices;
    private String isSuccess;
    private String msg;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getSuccessDevices() {
        return successDevices;
    }

    public void setSuccessDevices(String successDevices) {
        this.successDevices = successDevices;
    }

    /**
     * "1" gives true, while "0", any other text or null gives false, without throwing.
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
}
