/*
 * Device entry that Android can pass between components as a Parcelable. The twelve-argument
 * constructor fills the fields matching the JSON keys in the sample comment below. The
 * six-argument constructor instead fills deviceId, model, category, deviceLogo, devname and
 * sceneSupported. writeToParcel writes the twelve JSON-backed fields as eleven strings and one
 * int, and CREATOR reads them back in the same order into the twelve-argument constructor, so
 * these two methods must always change together. sceneSupported is outside the parcel, so an
 * unparcelled copy has it as null.
 */
package com.renrelia.smartcommunity.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomDevice implements Parcelable {

    /**
     "AreaDevId": "521312518",
     "category": 1,
     "channel": 1,
     "controltype": 1,
     "deviceId": 21,
     "deviceLogo": "边框地址",
     "devname": "射灯模块",
     "hostSn": "872155",
     "linkstate": "-1",
     "model": 2010022,
     "uuid": "13212",
     "val": "0"

     AreaDevId：设备地址
     Category: 模块类别 1.开关 2.插座 3.空调
     channel：通道ID
     controltype：控制类型（预留）：取值范围1-4
     deviceId：设备ID 设备类型，不同的类别对应不同的图标
     deviceLogo：设备边框图标：同上
     devname：设备名称
     hostSn：主机序列号
     linkstate：设备在线状态：取值0,1,-1
     model：型号
     uuid: 设备unid (唯一标识)
     val ：值（预留）
     */
    private String areaDevId;
    /**
     * category, channel and controltype are Strings even though the sample shows them as numbers,
     * so a check for category 1 must compare against the string "1".
     */
    private String category;
    private String channel;
    private String controltype;
    /**
     * deviceId is the only int field and the only value written with writeInt; it sits fifth in
     * the parcel.
     */
    private int deviceId;
    private String deviceLogo;
    private String devname;
    private String hostSn;
    private String linkstate;
    private String model;
    private String uuid;
    private String val;

    /**
     * Set only by the six-argument constructor or by setSceneSupported; it is left out of both the
     * parcel and toString.
     */
    private String sceneSupported;

    public RoomDevice(String areaDevId, String category, String channel, String controltype, int deviceId, String deviceLogo, String devname, String hostSn, String linkstate, String model, String uuid, String val) {
        this.areaDevId = areaDevId;
        this.category = category;
        this.channel = channel;
        this.controltype = controltype;
        this.deviceId = deviceId;
        this.deviceLogo = deviceLogo;
        this.devname = devname;
        this.hostSn = hostSn;
        this.linkstate = linkstate;
        this.model = model;
        this.uuid = uuid;
        this.val = val;
    }

    /**
     * Fills six fields; areaDevId, channel, controltype, hostSn, linkstate, uuid and val stay
     * null.
     */
    public RoomDevice(int deviceId, String model, String category, String deviceLogo, String devname, String sceneSupported) {
        this.deviceId = deviceId;
        this.model = model;
        this.category = category;
        this.deviceLogo = deviceLogo;
        this.devname = devname;
        this.sceneSupported = sceneSupported;
    }

    public RoomDevice(Parcel in) {
    }

    public String getAreaDevId() {
        return areaDevId;
    }

    public void setAreaDevId(String areaDevId) {
        this.areaDevId = areaDevId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getControltype() {
        return controltype;
    }

    public void setControltype(String controltype) {
        this.controltype = controltype;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public void setDeviceLogo(String deviceLogo) {
        this.deviceLogo = deviceLogo;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getLinkstate() {
        return linkstate;
    }

    public void setLinkstate(String linkstate) {
        this.linkstate = linkstate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getSceneSupported() {
        return sceneSupported;
    }

    public void setSceneSupported(String sceneSupported) {
        this.sceneSupported = sceneSupported;
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances, so
     * its name and modifiers must stay as they are.
     */
    public static final Creator<RoomDevice> CREATOR = new Creator<RoomDevice>() {
        @Override
        public RoomDevice createFromParcel(Parcel in) {
            // Read back in the same order as writeToParcel
            return new RoomDevice(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        // Only allocates the array; every element starts null.
        @Override
        public RoomDevice[] newArray(int size) {
            return new RoomDevice[size];
        }
    };

    /**
     * Returning 0 reports that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: areaDevId, category, channel, controltype, deviceId,
     * deviceLogo, devname, hostSn, linkstate, model, uuid, val. Reads are positional, so
     * reordering one write without the matching read shifts every later value; for example, moving
     * deviceId one slot later would make readInt consume deviceLogo's data. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaDevId);
        dest.writeString(category);
        dest.writeString(channel);
        dest.writeString(controltype);
        dest.writeInt(deviceId);
        dest.writeString(deviceLogo);
        dest.writeString(devname);
        dest.writeString(hostSn);
        dest.writeString(linkstate);
        dest.writeString(model);
        dest.writeString(uuid);
        dest.writeString(val);
    }

    /**
     * Lists the twelve parcelled fields; sceneSupported is not included.
     */
    @Override
    public String toString() {
        return "RoomDevice{" +
                "areaDevId='" + areaDevId + '\'' +
                ", category='" + category + '\'' +
                ", channel='" + channel + '\'' +
                ", controltype='" + controltype + '\'' +
                ", deviceId=" + deviceId +
                ", deviceLogo='" + deviceLogo + '\'' +
                ", devname='" + devname + '\'' +
                ", hostSn='" + hostSn + '\'' +
                ", linkstate='" + linkstate + '\'' +
                ", model='" + model + '\'' +
                ", uuid='" + uuid + '\'' +
                ", val='" + val + '\'' +
                '}';
    }
}
