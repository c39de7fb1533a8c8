/*
 * Holds one vehicle or visitor access record as seven Strings: car number, contact phone and name,
 * entry and exit times, a picture URL and a status. The two filling constructors set different
 * subsets and take their arguments in different orders. picUrl is set only through setPicUrl, and
 * toString prints the record for logging.
 */
package com.renrelia.smartcommunity.pojo;

public class PeopleCarRecord {

    private String carnum;

    private String carAccessPhone;

    private String carAccessName;

    private String enterTime;

    private String outTime;

    private String picUrl;

    private String sitorStatus;

    /**
     * Leaves all seven fields null until setters run.
     */
    public PeopleCarRecord() {

    }

    /**
     * Fills six fields in declaration order and leaves picUrl null.
     */
    public PeopleCarRecord(String carnum, String carAccessPhone, String carAccessName, String enterTime, String outTime, String sitorStatus) {
        this.carnum = carnum;
        this.carAccessPhone = carAccessPhone;
        this.carAccessName = carAccessName;
        this.enterTime = enterTime;
        this.outTime = outTime;
        this.sitorStatus = sitorStatus;
    }

    /**
     * Omits carnum and picUrl, and takes outTime first, then enterTime, name and phone, which
     * reverses the six-argument order for these fields. All five are Strings, so passing them in
     * the other constructor's order compiles but swaps the entry and exit times and the name and
     * phone.
     */
    public PeopleCarRecord(String outTime, String enterTime, String carAccessName, String carAccessPhone, String sitorStatus) {
        this.outTime = outTime;
        this.enterTime = enterTime;
        this.carAccessName = carAccessName;
        this.carAccessPhone = carAccessPhone;
        this.sitorStatus = sitorStatus;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getCarAccessPhone() {
        return carAccessPhone;
    }

    public void setCarAccessPhone(String carAccessPhone) {
        this.carAccessPhone = carAccessPhone;
    }

    public String getCarAccessName() {
        return carAccessName;
    }

    public void setCarAccessName(String carAccessName) {
        this.carAccessName = carAccessName;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSitorStatus() {
        return sitorStatus;
    }

    public void setSitorStatus(String sitorStatus) {
        this.sitorStatus = sitorStatus;
    }

    @Override
    public String toString() {
        return "PeopleCarRecord{" +
                "carnum='" + carnum + '\'' +
                ", carAccessPhone='" + carAccessPhone + '\'' +
                ", carAccessName='" + carAccessName + '\'' +
                ", enterTime='" + enterTime + '\'' +
                ", outTime='" + outTime + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }
}
