/*
 * Holds the values exchanged when a device's id or credentials are changed: device and app ids,
 * the SIP server, passwords, a new id and a result. All seven fields are plain strings with no
 * parsing. reset sets every field back to null so that the object can be reused. toString prints
 * every field.
 */
package com.norneTec.ksdjmodel;

public class DevChangeId {

    /**
     * Clears all seven fields. A field added later must also be nulled here, or it will survive a
     * reset.
     */
    public void reset() {
        devId = null;
        appId = null;
        res = null;
        sipSev = null;
        sipPsw = null;
        newId = null;
        decPsw = null;

    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getDecPsw() {
        return decPsw;
    }

    public void setDecPsw(String decPsw) {
        this.decPsw = decPsw;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRes() {
        return res;
    }

    /**
     * The parameter is named result, but it writes the field res, which getRes returns.
     */
    public void setRes(String result) {
        this.res = result;
    }

    public String getSipSev() {
        return sipSev;
    }

    public void setSipSev(String sipSev) {
        this.sipSev = sipSev;
    }

    public String getSipPsw() {
        return sipPsw;
    }

    public void setSipPsw(String sipPsw) {
        this.sipPsw = sipPsw;
    }

    private String devId;
    private String appId;
    private String sipSev;
    private String sipPsw;
    private String res;
    private String newId;

    private String decPsw;

    @Override
    public String toString() {
        // The label printed is "ChangeDevPwd", not the class name, so searching logs for
        // "DevChangeId" will not find these lines.
        return "ChangeDevPwd [devId=" + devId + ", appId=" + appId + ", sipSev=" + sipSev + ", sipPsw=" + sipPsw + ", res=" + res + ", newId=" + newId
                + ", decPsw=" + decPsw + "]";
    }

}
