/*
 * Holds a success flag, a message, an int switch value and a list of DevicesBean. getSortDevices
 * gives a view of that list with the entries whose deviceNum matches a given number pulled to the
 * front.
 */
package com.norneTec.ksdjmodel;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MyKeyBean {
    private int cloudSwitch;

    public int getCloudSwitch() {
        return cloudSwitch;
    }

    public void setCloudSwitch(int cloudSwitch) {
        this.cloudSwitch = cloudSwitch;
    }

    private String isSuccess;
    private String msg;
    private List<DevicesBean> devices;

    /**
     * true only when isSuccess is exactly "1"; null or any other text gives false.
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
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

    public List<DevicesBean> getDevices() {
        return devices;
    }

    // Moves the device with the given number to the front of the list
    public List<DevicesBean> getSortDevices(String devicenum){
        List<DevicesBean> dList;
        // In these cases the stored list itself is returned, not a copy, so changing the result
        // also changes this bean's devices.
        if(TextUtils.isEmpty(devicenum) || devices==null ||devices.size()<=1){
            dList= devices;
        }else {
            // Otherwise a new list is built, so the stored order stays unchanged.
            dList= new ArrayList<>();
            for (int i=0;i<devices.size();i++){
                DevicesBean devicesBean=devices.get(i);
                String deviceNum1=devicesBean.getDeviceNum();
                if(devicenum.equals(deviceNum1)){
                    // Every match is inserted at index 0, so several matches end up in reverse
                    // order: for A(1), B(2), C(2) with "2", the list grows as [A], then [B, A],
                    // then [C, B, A].
                    dList.add(0,devicesBean);
                }else {
                    dList.add(devicesBean);
                }
            }
        }
        return dList;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

}
