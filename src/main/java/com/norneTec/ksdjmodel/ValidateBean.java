package com.norneTec.ksdjmodel;

/** Reply of the validate call: isReceived "-1" means a door call waits to be replayed from deviceSip. */
public class ValidateBean {
    private String isReceived;
    private String deviceSip;

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public String getDeviceSip() {
        return deviceSip;
    }

    public void setDeviceSip(String deviceSip) {
        this.deviceSip = deviceSip;
    }
}
