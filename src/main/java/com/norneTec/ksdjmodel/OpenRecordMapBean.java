/*
 * Data holder for one door-opening record: image URL, device name, domain, time, day, status and
 * an int opening type. The type is set as an int, but getOpenType returns it as a Chinese label
 * and getOpenTypes returns the raw number.
 */
package com.norneTec.ksdjmodel;

public class OpenRecordMapBean {

    private String imgUrl;
    /**
     * Typed as Object, so any value is accepted, and toString prints it through string
     * concatenation, giving "null" when unset.
     */
    private Object deviceName;
    private String domain;
    private String openTime;
    private String openDay;
    private String openStatus;
    private int openType;

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOpenDay() {
        return openDay;
    }

    public void setOpenDay(String openDay) {
        this.openDay = openDay;
    }

    /**
     * Maps codes 1 to 7 to fixed labels, for example 3 gives "APP开门". The default 0 and any code
     * outside 1 to 7 match no case and return the empty string.
     */
    public String getOpenType() {
        String openTypeStr = "";
        switch (openType) {
            case 1:
                openTypeStr = "刷卡开门";
                break;
            case 2:
                openTypeStr = "密码开门";
                break;
            case 3:
                openTypeStr = "APP开门";
                break;
            case 4:
                openTypeStr = "对讲开门";
                break;
            case 5:
                openTypeStr = "二维码开门";
                break;
            case 6:
                openTypeStr = "蓝牙开门";
                break;
            case 7:
                openTypeStr = "按钮开门";
                break;
        }
        return openTypeStr;
    }


    public int getOpenTypes() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    /**
     * String fields are quoted, deviceName and openType are not, and openStatus is left out.
     */
    @Override
    public String toString() {
        return "OpenRecordMapBean{" +
                "deviceName=" + deviceName +
                ", imgUrl='" + imgUrl + '\'' +
                ", domain='" + domain + '\'' +
                ", openTime='" + openTime + '\'' +
                ", openDay='" + openDay + '\'' +
                ", openType=" + openType +
                '}';
    }
}
