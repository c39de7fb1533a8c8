package com.norneTec.ksdjmodel;

/** Parameters of a Wi-Fi door-bell command that SendMsg2Jni sends. */
public class DevUserInfo {
    public String devId;
    public String appId;

    public String getDevId() {
        return devId;
    }

    public String getAppId() {
        return appId;
    }
}
