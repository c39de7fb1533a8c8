/*
 * Pairs an int deviceId with deviceVal and sort strings, plus a boolean cjdevide_ststu set through
 * a chaining setter. The class can be written with Java serialization.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field changes it.
 */
public class Cjdevice implements Serializable {

    private int deviceId;
    private String deviceVal;
    private String sort;
    private boolean cjdevide_ststu;

    public Cjdevice() {
    }

    public Cjdevice(int deviceId, String deviceVal, String sort) {
        this.deviceId = deviceId;
        this.deviceVal = deviceVal;
        this.sort = sort;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceVal() {
        return deviceVal;
    }

    public void setDeviceVal(String deviceVal) {
        this.deviceVal = deviceVal;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isCjdevide_ststu() {
        return cjdevide_ststu;
    }

    /**
     * Returns this so that calls can chain, as in new Cjdevice(1, v, s).setCjdevide_ststu(true).
     * JavaBeans introspection expects setters to return void, so it does not treat this method as
     * the property's writer.
     */
    public Cjdevice setCjdevide_ststu(boolean cjdevide_ststu) {
        this.cjdevide_ststu = cjdevide_ststu;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the three constructor fields; cjdevide_ststu does not appear in the output.
        return "Cjdevice{" +
                "deviceId=" + deviceId +
                ", deviceVal='" + deviceVal + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }
}
