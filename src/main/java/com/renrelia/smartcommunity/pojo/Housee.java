/*
 * Holds one house record of six ints and a name, built only through its seven-argument constructor
 * and changed afterwards through setters.
 */
package com.renrelia.smartcommunity.pojo;

public class Housee {

    private int flId;
    private int houseActs;
    private int houseCode;
    private int houseId;
    private String houseName;
    private int houseOrder;
    /**
     * Stored as an int rather than a boolean; nothing limits its range, so any int value is kept
     * as passed.
     */
    private int isRental;

    /**
     * The only constructor, so every instance needs all seven values up front; six of the
     * parameters are ints, so swapping two of them, such as houseCode and houseId, compiles and
     * stores each value in the other field without any check.
     */
    public Housee(int flId, int houseActs, int houseCode, int houseId, String houseName, int houseOrder, int isRental) {
        this.flId = flId;
        this.houseActs = houseActs;
        this.houseCode = houseCode;
        this.houseId = houseId;
        this.houseName = houseName;
        this.houseOrder = houseOrder;
        this.isRental = isRental;
    }

    public int getFlId() {
        return flId;
    }

    public void setFlId(int flId) {
        this.flId = flId;
    }

    public int getHouseActs() {
        return houseActs;
    }

    public void setHouseActs(int houseActs) {
        this.houseActs = houseActs;
    }

    public int getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(int houseCode) {
        this.houseCode = houseCode;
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

    public int getHouseOrder() {
        return houseOrder;
    }

    public void setHouseOrder(int houseOrder) {
        this.houseOrder = houseOrder;
    }

    public int getIsRental() {
        return isRental;
    }

    public void setIsRental(int isRental) {
        this.isRental = isRental;
    }

}
