/*
 * Holds one call-history entry: a type, three times kept as plain strings, a device id and a
 * snapshot photo reference. Every getter and every setter writes a debug line through a single
 * static logger tagged "gui-clg", so even plain reads add log output. The full constructor goes
 * through the setters, so building a record logs each value. getPhoto is not a pure read: when the
 * photo is null, it stores "0" and returns it.
 */
package com.norneTec.ksdjmodel;

import com.norneTec.ksdjutil.MyLogger;

public class CallRecord {
    private static MyLogger log = new MyLogger("gui-clg");
    private String type;
    // something from sip
    private String alertingTime;
    private String connectTime;
    private String terminateTime;
    private String devId;

    private String photo;          //抓拍图片URL

    /**
     * Assigns null explicitly, which matches the defaults Java already gives these fields.
     */
    public CallRecord() {
        type = null;
        alertingTime = null;
        connectTime = null;
        terminateTime = null;
        devId = null;
        photo = null;
    }

    /**
     * The parameter order (devId first, photo last) differs from the order of the setter calls.
     * The call order only changes the order of the log lines, not the stored values.
     */
    public CallRecord(String devId, String alertingTime, String connectTime,
                      String terminateTime, String type, String photo) {

        this.setAlertingTime(alertingTime);
        this.setType(type);
        this.setConnectTime(connectTime);
        this.setTerminateTime(terminateTime);
        this.setDevId(devId);
        this.setPhoto(photo);
    }

    public String getType() {
        log.debug(" getType()" + type);
        return type;
    }

    public void setType(String type) {
        this.type = type;
        log.debug(" setType()" + type);
    }

    public String getAlertingTime() {
        log.debug(" getAlertingTime()" + alertingTime);
        return alertingTime;
    }

    public void setAlertingTime(String time) {
        alertingTime = time;
        log.debug(" setAlertingTime()" + time);
    }

    public String getTerminateTime() {
        log.debug(" getTerminateTime()" + terminateTime);
        return terminateTime;
    }
    
    public void setTerminateTime(String terminateTime) {
        this.terminateTime = terminateTime;
        log.debug(" setTerminateTime() "+ terminateTime);
    }

    public String getDevId() {
        log.debug(" getDevId() " + devId);
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
        log.debug(" setDevId() " + devId);
    }
    
    public String getConnectTime() {
        log.debug(" getConnectTime() " + connectTime);
        return connectTime;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
        log.debug(" setConnectTime() " + connectTime);
    }

    public String getPhoto() {
        log.debug(" getPhoto() " + photo);

        // The field itself is set to "0". After the first call, a null photo can no longer be told
        // apart from an explicit "0", and a second call returns "0" without taking this branch.
        if (photo == null) {
            photo = "0";
        }
        return photo;
    }

    /**
     * Logs before assigning, unlike the other setters, which log after assigning; the logged value
     * is the same either way.
     */
    public void setPhoto(String photo) {
        log.debug(" setPhoto() " + photo);
        this.photo = photo;
    }
}
