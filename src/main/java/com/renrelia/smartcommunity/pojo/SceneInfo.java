package com.renrelia.smartcommunity.pojo;

/**
 * An action of a scene (CHECKSCENEDETAILS): device picture, name and value ("1" = on), plus the
 * scene and device ids the delete and duplicate checks read. Stored as JSON under "sceneInfoss".
 */
public class SceneInfo {
    private String deviceLogo, deviceName, deviceVal, sceneId;
    private int deviceId;

    public SceneInfo(String deviceLogo, String deviceName, String deviceVal) {
        this.deviceLogo = deviceLogo;
        this.deviceName = deviceName;
        this.deviceVal = deviceVal;
    }

    public SceneInfo(String deviceLogo, String deviceName, String deviceVal, String sceneId, int deviceId) {
        this(deviceLogo, deviceName, deviceVal);
        this.sceneId = sceneId;
        this.deviceId = deviceId;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceVal() {
        return deviceVal;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
