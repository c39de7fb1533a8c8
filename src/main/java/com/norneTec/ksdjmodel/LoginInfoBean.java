package com.norneTec.ksdjmodel;

/** The intercom login reply; only the fields read by the app are mapped. */
public class LoginInfoBean {
    private int roleId;
    private String sipNumber;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    /** The property's intercom numbers, comma separated. */
    public String getSipNumber() {
        return sipNumber;
    }

    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }
}
