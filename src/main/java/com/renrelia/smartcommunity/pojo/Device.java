/*
 * Holds one device record as a plain Serializable bean of fourteen fields, set through one of
 * three constructors or by setters, read by getters, and printed in full by toString. The two full
 * constructors differ only in areaId, which the twelve-argument form leaves null. Neither full
 * constructor sets devide_ststu, so it is false until setDevide_ststu is called. No value is
 * checked on the way in, so any String field may be null, and deviceId is 0 when the no-arg
 * constructor is used.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

public class Device implements Serializable{
    private String  areaDevId;    //id
    private String  category;
    private String  channel;
    private String  controltype;
    /**
     * The only int identifier here, next to the String ids areaDevId and uuid; after the no-arg
     * constructor it stays 0 until setDeviceId runs, so a real id of 0 cannot be told apart from
     * an unset one.
     */
    private int     deviceId;
    private String  deviceLogo;
    private String  devname;
    private String  hostSn;
    private String  linkstate;    //链接状态
    private String  model;
    private String  uuid;
    /**
     * Held as text with no format check; a numeric reading such as 25 is stored as the string "25"
     * and appears quoted in toString.
     */
    private String  val;          //具体参数值
    private String  areaId;
    /**
     * No constructor takes this flag, so it is false after construction and changes only through
     * setDevide_ststu.
     */
    private boolean devide_ststu;

    /**
     * Leaves every field at its default (null Strings, deviceId 0, devide_ststu false), for code
     * that fills the fields through setters afterwards.
     */
    public Device(){}

    /**
     * Twelve-argument form without areaId, which stays null; eleven of the parameters are Strings
     * in a fixed order, so swapping two of them compiles and silently stores each value in the
     * other's field.
     */
    public Device(String areaDevId, String category, String channel, String controltype, int deviceId, String deviceLogo, String devname, String hostSn, String linkstate, String model, String uuid, String val) {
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
     * Same as the twelve-argument form with areaId added as the second argument; the argument
     * count alone decides which overload runs, so passing thirteen values picks this one.
     */
    public Device(String areaDevId, String areaId, String category, String channel, String controltype, int deviceId, String deviceLogo, String devname, String hostSn, String linkstate, String model, String uuid, String val) {
        this.areaDevId = areaDevId;
        this.areaId = areaId;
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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public void setDeviceLogo(String deviceLogo) {
        this.deviceLogo = deviceLogo;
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

    public boolean isDevide_ststu() {
        return devide_ststu;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained, e.g. new
     * Device().setDevide_ststu(true) yields the instance itself; the assignment targets the field
     * even though the parameter name differs.
     */
    public Device setDevide_ststu(boolean devide_sts) {
        this.devide_ststu = devide_sts;
        return this;
    }

    @Override
    public String toString() {
        // Wraps each String in single quotes, so a null devname prints as devname='null', while
        // deviceId and devide_ststu print bare.
        return "Device{" +
                "areaDevId='" + areaDevId + '\'' +
                ", areaId='" + areaId + '\'' +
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
                ", devide_ststu=" + devide_ststu +
                '}';
    }
}
