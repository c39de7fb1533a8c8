/*
 * Carries a status, a message and a set of named String values, each with a getter and setter and
 * no logic. None of the values is parsed or checked, so any meaning they carry is decided by the
 * code that reads them.
 */
package com.norneTec.ksdjmodel;

public class DeviceUi {
    /**
     * isSuccess is returned as the raw String here, unlike InviteCodeBean and MyKeyBean, whose
     * getIsSuccess turns it into a boolean by comparing with "1"; a caller that wants a flag has
     * to do that comparison itself.
     */
    private String isSuccess;
    private String leftbar;
    private String msg;
    /**
     * The setting_ fields keep their underscore names, so their accessors are named
     * getSetting_qrcode, setSetting_qrcode and so on; renaming a field without its accessors, or
     * the reverse, breaks that pairing.
     */
    private String setting_qrcode;
    private String setting_device;
    private String setting_sip;
    private String setting_access;
    private String setting_network;
    private String setting_other;
    private String setting_info;
    private String setting_face;

    /**
     * Accessor order in the class has no effect; setting_face simply comes first although its
     * field is declared last.
     */
    public String getSetting_face() {
        return setting_face;
    }

    public void setSetting_face(String setting_face) {
        this.setting_face = setting_face;
    }

    public String getSetting_qrcode() {
        return setting_qrcode;
    }

    public void setSetting_qrcode(String setting_qrcode) {
        this.setting_qrcode = setting_qrcode;
    }

    public String getSetting_info() {
        return setting_info;
    }
    public void setSetting_info(String setting_info) {
        this.setting_info = setting_info;
    }

    public String getSetting_network() {
        return setting_network;
    }
    public void setSetting_network(String setting_network) {
        this.setting_network = setting_network;
    }

    public String getSetting_device() {
        return setting_device;
    }
    public void setSetting_device(String setting_device) {
        this.setting_device = setting_device;
    }

    public String getSetting_sip() {
        return setting_sip;
    }

    public void setSetting_sip(String setting_sip) {
        this.setting_sip = setting_sip;
    }

    public String getSetting_other() {
        return setting_other;
    }

    public void setSetting_other(String setting_other) {
        this.setting_other = setting_other;
    }

    public String getSetting_access() {
        return setting_access;
    }

    public void setSetting_access(String setting_access) {
        this.setting_access = setting_access;
    }

    public String getLeftbar() {
        return leftbar;
    }

    public void setLeftbar(String leftbar) {
        this.leftbar = leftbar;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
