/*
 * Holds the result of an invite-code request. The status is stored as a String but read back as a
 * boolean.
 */
package com.norneTec.ksdjmodel;

public class InviteCodeBean {
    private String inviteCode;
    private String endDate;
    private String isSuccess;
    private String msg;
    private String successDevices;

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * true only when isSuccess is exactly "1"; null, "0", "true" and " 1" all give false, and the
     * raw String cannot be read back.
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccessDevices() {
        return successDevices;
    }

    /**
     * successDevices is kept as one String and is not split or parsed.
     */
    public void setSuccessDevices(String successDevices) {
        this.successDevices = successDevices;
    }
}
