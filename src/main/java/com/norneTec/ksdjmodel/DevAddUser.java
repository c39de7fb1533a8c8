/*
 * Plain holder whose five string fields are public and assigned directly, since it has no setters.
 * The getters only read them back, and each value is null until assigned.
 */
package com.norneTec.ksdjmodel;

/** Parameters of a Wi-Fi door-bell command that SendMsg2Jni sends. */
public class DevAddUser {
    public String devId;
    public String passwd;
    public String adminId;
    public String uType;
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

    public String getuType() {
        return uType;
    }

    public String getUserId() {
        return userId;
    }
}
