/*
 * Serializable record of a scene entry whose first seven fields mirror the JSON keys in the sample
 * comment below, plus two boolean flags kept alongside them. The seven-argument constructor fills
 * only the JSON-backed fields, so both flags start false and change only through their setters.
 * Because the class implements Serializable, a whole instance can be written and read with
 * standard Java serialization.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

public class Qingjingmoshi implements Serializable {
    /**
     "deviceId": 101,
     "hostSn": "777",
     "iconSign": "1",
     "plateAdd": 100,
     "sceneId": "232",
     "sceneName": "回家模式",
     "sceneType": "应答型"

     deviceId 场景ID
     hostSn，主机序列号
     iconSign , 图标编号 [参考]
     plateAdd  面板地址
     sceneId 场景编号
     sceneName  场景名称
     sceneType 场景类型 应答型/非应答型
     */


    private int deviceId;
    private String hostSn;
    private String iconSign;
    /**
     * plateAdd is an int to match the unquoted number in the sample, while sceneId next to it is a
     * String because the sample quotes it, so "232" and 232 are not interchangeable.
     */
    private int plateAdd;
    private String sceneId;
    private String sceneName;
    private String sceneType;
    /**
     * Neither flag appears in the sample JSON or in any constructor; each defaults to false and
     * shows up in toString.
     */
    private boolean sy_qjms_bool;
    private boolean sy_qjms_bool2;

    /**
     * Copies each argument into its field without checks, so null strings stay null.
     */
    public Qingjingmoshi(int deviceId, String hostSn, String iconSign, int plateAdd, String sceneId, String sceneName, String sceneType) {
        this.deviceId = deviceId;
        this.hostSn = hostSn;
        this.iconSign = iconSign;
        this.plateAdd = plateAdd;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.sceneType = sceneType;
    }

    /**
     * Leaves the strings null, the ints 0 and both flags false until the setters run.
     */
    public Qingjingmoshi() {
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getIconSign() {
        return iconSign;
    }

    public void setIconSign(String iconSign) {
        this.iconSign = iconSign;
    }

    public int getPlateAdd() {
        return plateAdd;
    }

    public void setPlateAdd(int plateAdd) {
        this.plateAdd = plateAdd;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public boolean isSy_qjms_bool() {
        return sy_qjms_bool;
    }

    public void setSy_qjms_bool(boolean sy_qjms_bool) {
        this.sy_qjms_bool = sy_qjms_bool;
    }

    public boolean isSy_qjms_bool2() {
        return sy_qjms_bool2;
    }

    public void setSy_qjms_bool2(boolean sy_qjms_bool2) {
        this.sy_qjms_bool2 = sy_qjms_bool2;
    }

    /**
     * Prints all nine fields, including both flags.
     */
    @Override
    public String toString() {
        return "Qingjingmoshi{" +
                "deviceId=" + deviceId +
                ", hostSn='" + hostSn + '\'' +
                ", iconSign='" + iconSign + '\'' +
                ", plateAdd=" + plateAdd +
                ", sceneId='" + sceneId + '\'' +
                ", sceneName='" + sceneName + '\'' +
                ", sceneType='" + sceneType + '\'' +
                ", sy_qjms_bool=" + sy_qjms_bool +
                ", sy_qjms_bool2=" + sy_qjms_bool2 +
                '}';
    }
}
