/*
 * Holds the values used to pair a device: the Wi-Fi name and password, the auth mode and
 * encryption type, the app and device ids, the device SIP password and server, a result and a
 * previous device id. All ten fields are strings stored without checks. reset nulls eight of them
 * but leaves res and oldDevId in place, so those two keep their last values from one use to the
 * next. The setter names setAuthmode and setEncryptType match those on DevWifiSetting.
 */
package com.norneTec.ksdjmodel;

public class DevMatch {

    /**
     * res and oldDevId are not in this list. To clear them, set them to null explicitly.
     */
    public void reset() {
        ssid = null;
        ssidPwd = null;
        authmode = null;
        encryptType = null;
        appId = null;
        deviceId = null;
        devSipPwd = null;
        sipServer = null;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsidPwd() {
        return ssidPwd;
    }

    public void setSsidPwd(String ssidPwd) {
        this.ssidPwd = ssidPwd;
    }

    public String getAuthmode() {
        return authmode;
    }

    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDevSipPwd() {
        return devSipPwd;
    }

    /**
     * The parameter is named sipPwd, but it fills devSipPwd, which getDevSipPwd returns.
     */
    public void setDevSipPwd(String sipPwd) {
        this.devSipPwd = sipPwd;
    }

    public String getSipServer() {
        return sipServer;
    }

    public void setSipServer(String sipServer) {
        this.sipServer = sipServer;
    }

    public String getRes() {

        return res;
    }

    public void setRes(String res) {

        this.res = res;
    }

    /**
     * oldDevId can only be changed through this class's setter, since reset never touches it.
     */
    public String getOldDevId() {
        return oldDevId;
    }

    public void setOldDevId(String oldDevId) {
        this.oldDevId = oldDevId;
    }


    private String ssid;
    private String ssidPwd;
    private String authmode;
    private String encryptType;
    private String appId;
    private String deviceId;
    private String devSipPwd;
    private String sipServer;

    private String res;
    private String oldDevId;
}
