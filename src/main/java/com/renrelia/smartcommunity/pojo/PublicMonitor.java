/*
 * Mutable holder for a monitor entry's name, time, image and rtm strings. It is filled through one
 * of four constructors or through the setters, and read back with the getters.
 */
package com.renrelia.smartcommunity.pojo;

public class PublicMonitor {

    private String monitor_name;
    private String monitor_time;
    private String monitor_img;
    private String rtm;

    /**
     * Leaves every field null; they are filled afterwards through the setters.
     */
    public PublicMonitor() {
    }

    public PublicMonitor(String rtm) {
        this.rtm = rtm;
    }

    /**
     * No constructor takes monitor_img, so it stays null until setMonitor_img runs.
     */
    public PublicMonitor(String monitor_name, String monitor_time, String rtm) {
        this.monitor_name = monitor_name;
        this.monitor_time = monitor_time;
        this.rtm = rtm;
    }

    public PublicMonitor(String monitor_name, String rtm) {
        this.monitor_name = monitor_name;
        this.rtm = rtm;
    }

    public String getRtm() {
        return rtm;
    }

    public void setRtm(String rtm) {
        this.rtm = rtm;
    }

    public String getMonitor_name() {
        return monitor_name;
    }

    public void setMonitor_name(String monitor_name) {
        this.monitor_name = monitor_name;
    }

    public String getMonitor_time() {
        return monitor_time;
    }

    public void setMonitor_time(String monitor_time) {
        this.monitor_time = monitor_time;
    }

    public String getMonitor_img() {
        return monitor_img;
    }

    public void setMonitor_img(String monitor_img) {
        this.monitor_img = monitor_img;
    }

    /**
     * rtm is not part of this string, so two objects that differ only in rtm print the same text.
     */
    @Override
    public String toString() {
        return "PublicMonitor{" +
                "monitor_name='" + monitor_name + '\'' +
                ", monitor_time='" + monitor_time + '\'' +
                ", monitor_img='" + monitor_img + '\'' +
                '}';
    }
}
