/*
 * Holds a user's permission reply: a success flag kept as a raw string, a message, and six feature
 * switches kept as ints. The class stores the switches without interpreting them; the sample
 * values are 0 and 1. Unlike the config-URL and invite-code beans, getIsSuccess here returns the
 * raw string, so each caller must do its own comparison with "1".
 */
package com.norneTec.ksdjmodel;

public class AuthorityBean {
    /**
     * isSuccess : 1
     * msg :
     * bluetoothDoorSwitch : 0
     * cloudIntercomSwitch : 1
     * callTransferSwitch : 0
     * callSwitch : 1
     */

    private String isSuccess;
    private String msg;
    private int bluetoothDoorSwitch;
    private int cloudIntercomSwitch;
    private int callTransferSwitch;
    private int callSwitch;
    /**
     * ladderControlSwitch : 0
     * sipSwitch : 1
     */

    private int ladderControlSwitch;
    /**
     * Like the other switches, this defaults to 0 when the reply never sets it, so a missing field
     * reads the same as a switched-off one.
     */
    private int sipSwitch;

    public int getLadderControlSwitch() {
        return ladderControlSwitch;
    }

    public void setLadderControlSwitch(int ladderControlSwitch) {
        this.ladderControlSwitch = ladderControlSwitch;
    }

    public int getSipSwitch() {
        return sipSwitch;
    }

    public void setSipSwitch(int sipSwitch) {
        this.sipSwitch = sipSwitch;
    }

    /**
     * Returns the string as stored, for example "1", or null if it was never set. It is not
     * converted to a boolean.
     */
    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getCloudIntercomSwitch() {
        return cloudIntercomSwitch;
    }

    public void setCloudIntercomSwitch(int cloudIntercomSwitch) {
        this.cloudIntercomSwitch = cloudIntercomSwitch;
    }

    public int getCallTransferSwitch() {
        return callTransferSwitch;
    }

    public void setCallTransferSwitch(int callTransferSwitch) {
        this.callTransferSwitch = callTransferSwitch;
    }

    public int getCallSwitch() {
        return callSwitch;
    }

    public void setCallSwitch(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getBluetoothDoorSwitch() {
        return bluetoothDoorSwitch;
    }

    public void setBluetoothDoorSwitch(int bluetoothDoorSwitch) {
        this.bluetoothDoorSwitch = bluetoothDoorSwitch;
    }

}
