/*
 * Carries one house row as a mutable bean of five String names and an int houseId, with a no-arg
 * constructor for setter-based filling and a full constructor that sets all six values.
 */
package com.renrelia.smartcommunity.pojo;

public class FangWuGuanli {

    private String buName;
    private String flName;
    private String homeName;
    /**
     * Stays 0 after the no-arg constructor until setHouseId is called.
     */
    private int houseId;
    private String houseName; //房间名
    private String unName;    //单元名

    public FangWuGuanli(){}

    /**
     * Takes its arguments in field order: buName, flName, homeName, houseId, houseName, unName;
     * five of them are Strings, so a swapped pair compiles and lands in the wrong fields without
     * any check.
     */
    public FangWuGuanli(String buName, String flName, String homeName, int houseId, String houseName, String unName) {
        this.buName = buName;
        this.flName = flName;
        this.homeName = homeName;
        this.houseId = houseId;
        this.houseName = houseName;
        this.unName = unName;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public String getFlName() {
        return flName;
    }

    public void setFlName(String flName) {
        this.flName = flName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getUnName() {
        return unName;
    }

    public void setUnName(String unName) {
        this.unName = unName;
    }
}
