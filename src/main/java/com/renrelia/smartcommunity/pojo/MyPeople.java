/*
 * Holds one person record tied to a houseId, with name and phone as Strings and mypeople_guanxi,
 * rowNum and prId as ints. It is either built empty and filled by setters or given all six values
 * at once, and toString prints every field.
 */
package com.renrelia.smartcommunity.pojo;

public class MyPeople {

    private int houseId;
    private String mypeople_name;
    private String mypeople_phone;
    private int mypeople_guanxi;
    private int rowNum;
    private int prId;

    /**
     * Leaves every int at 0 and both Strings null until setters run.
     */
    public MyPeople() {
    }

    /**
     * Four of the six parameters are ints, in the order houseId first, then the two Strings, then
     * mypeople_guanxi, rowNum and prId; swapping two of the trailing ints, such as rowNum and
     * prId, compiles and goes unnoticed.
     */
    public MyPeople(int houseId, String mypeople_name, String mypeople_phone, int mypeople_guanxi, int rowNum, int prId) {
        this.houseId = houseId;
        this.mypeople_name = mypeople_name;
        this.mypeople_phone = mypeople_phone;
        this.mypeople_guanxi = mypeople_guanxi;
        this.rowNum = rowNum;
        this.prId = prId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getMypeople_name() {
        return mypeople_name;
    }

    public void setMypeople_name(String mypeople_name) {
        this.mypeople_name = mypeople_name;
    }

    public String getMypeople_phone() {
        return mypeople_phone;
    }

    public void setMypeople_phone(String mypeople_phone) {
        this.mypeople_phone = mypeople_phone;
    }

    public int getMypeople_guanxi() {
        return mypeople_guanxi;
    }

    public void setMypeople_guanxi(int mypeople_guanxi) {
        this.mypeople_guanxi = mypeople_guanxi;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getPrId() {
        return prId;
    }

    public void setPrId(int prId) {
        this.prId = prId;
    }

    @Override
    public String toString() {
        return "MyPeople{" +
                "houseId=" + houseId +
                ", mypeople_name='" + mypeople_name + '\'' +
                ", mypeople_phone='" + mypeople_phone + '\'' +
                ", mypeople_guanxi=" + mypeople_guanxi +
                ", rowNum=" + rowNum +
                ", prId=" + prId +
                '}';
    }
}
