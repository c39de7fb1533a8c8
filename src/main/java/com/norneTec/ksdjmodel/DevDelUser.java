package com.norneTec.ksdjmodel;

/** Parameters of a Wi-Fi door-bell command that SendMsg2Jni sends. */
public class DevDelUser {
    public String devId;
    public String passwd;
    public String adminId;
    public String userId;

    public String getDevId() {
        return devId;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getAdminId() {
        return adminId;
    }

    public String getUserId() {
        return userId;
    }
}
