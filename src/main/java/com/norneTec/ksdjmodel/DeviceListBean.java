/*
 * Holds a device-list reply: a success flag, a message and a list of child beans. The flag is
 * returned as the raw string, so callers must do their own comparison with "1". The list is stored
 * and returned as the same reference, and it is null if never set.
 */
package com.norneTec.ksdjmodel;

import java.util.List;

public class DeviceListBean {
    /**
     * isSuccess : 1
     * msg :
     * devices : [{"deviceCode":"1","bluetooth":"1","deviceName":"1","command":[],"deviceType":1},{"deviceCode":"2","bluetooth":"2","deviceName":"2","command":[],"deviceType":2}]
     */

    private String isSuccess;
    private String msg;
    private List<DevicesListChildBean> devices;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDevices(List<DevicesListChildBean> devices) {
        this.devices = devices;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this bean.
     */
    public List<DevicesListChildBean> getDevices() {
        return devices;
    }


}
