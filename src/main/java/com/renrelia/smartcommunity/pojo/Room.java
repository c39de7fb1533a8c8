/*
 * Serializable record of one area: its id, name, device count, host serial number and icon sign,
 * plus a roomId string and an isTuta flag. The two constructors differ only in whether roomId is
 * given; without it, roomId stays null. No constructor sets isTuta, so it starts false.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

public class Room implements Serializable {


    /**
     * areaId              区域ID
     * areaName            区域名称
     * deviceCount         设备数
     * hostSn              主机序列号
     * iconSign            图标标识
     */

    private int areaId;
    private String areaName;
    private int deviceCount;
    private String hostSn;
    private String iconSign;
    /**
     * The accessors are isTuta() and setTuta(), the JavaBeans boolean pattern, so bean-style tools
     * see this property as tuta rather than isTuta.
     */
    private boolean isTuta;
    private String roomId;

    /**
     * Leaves the ints at 0, the strings null and isTuta false.
     */
    public Room() {
    }

    public Room(int areaId, String areaName, int deviceCount, String hostSn, String iconSign, String roomId) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.deviceCount = deviceCount;
        this.hostSn = hostSn;
        this.iconSign = iconSign;
        this.roomId = roomId;
    }

    /**
     * Same as the six-argument form without roomId, which stays null.
     */
    public Room(int areaId, String areaName, int deviceCount, String hostSn, String iconSign) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.deviceCount = deviceCount;
        this.hostSn = hostSn;
        this.iconSign = iconSign;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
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

    public boolean isTuta() {
        return isTuta;
    }

    /**
     * The parameter is named tuta, so the field can be assigned without this.
     */
    public void setTuta(boolean tuta) {
        isTuta = tuta;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Prints only areaId, areaName, deviceCount, hostSn and iconSign; isTuta and roomId do not
     * appear.
     */
    @Override
    public String toString() {
        return "Room{" +
                "areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", deviceCount=" + deviceCount +
                ", hostSn='" + hostSn + '\'' +
                ", iconSign='" + iconSign + '\'' +
                '}';
    }
}
