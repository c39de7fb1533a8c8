package com.norneTec.ksdjmodel;

/** Parameters of a Wi-Fi door-bell command that SendMsg2Jni sends. */
public class DevSwithVideo {
    public String devId;
    public String appId;
    public String onoff;

    public String getDevId() {
        return devId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOnoff() {
        return onoff;
    }
}
