/*
 * Record of one unit holding a building id, a unit id, a name, an order and a code, matching the
 * sample in the comment below.
 */
package com.renrelia.smartcommunity.pojo;

/**
 * @Describe: 单元的实体类
 */

public class Unit {

    /**
     * buId : 1
     * unId : 5
     * unName : 2单元
     * unOrder : 2
     * unitCode : 112
     */

    private int buId;
    private int unId;
    private String unName;
    /**
     * unOrder is separate from unId: in the sample, unId 5 has unOrder 2, so sorting by order can
     * give a different sequence than sorting by id.
     */
    private int unOrder;
    private int unitCode;

    /**
     * This is the only constructor, so every Unit must be created with all five values; there is
     * no empty instance to fill later.
     */
    public Unit(int buId, int unId, String unName, int unOrder, int unitCode) {
        this.buId = buId;
        this.unId = unId;
        this.unName = unName;
        this.unOrder = unOrder;
        this.unitCode = unitCode;
    }

    public int getBuId() {
        return buId;
    }

    public void setBuId(int buId) {
        this.buId = buId;
    }

    public int getUnId() {
        return unId;
    }

    public void setUnId(int unId) {
        this.unId = unId;
    }

    public String getUnName() {
        return unName;
    }

    public void setUnName(String unName) {
        this.unName = unName;
    }

    public int getUnOrder() {
        return unOrder;
    }

    public void setUnOrder(int unOrder) {
        this.unOrder = unOrder;
    }

    public int getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(int unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * Prints all five fields.
     */
    @Override
    public String toString() {
        return "Unit{" +
                "buId=" + buId +
                ", unId=" + unId +
                ", unName='" + unName + '\'' +
                ", unOrder=" + unOrder +
                ", unitCode=" + unitCode +
                '}';
    }
}
