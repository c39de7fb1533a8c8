package com.norneTec.ksdjmodel;

/** Parameters of a Wi-Fi door-bell command that SendMsg2Jni sends. */
public class DevChangePwd {
    public String devId;
    public String appId;
    public String oldPwd;
    public String newPwd;

    public String getDevId() {
        return devId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }
}
