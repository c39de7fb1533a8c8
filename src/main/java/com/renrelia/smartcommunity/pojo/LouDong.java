/*
 * Holds one building record: an int id, a name and an int code, set by the three-argument
 * constructor, readable and changeable through getters and setters, and printed by toString for
 * logging.
 */
package com.renrelia.smartcommunity.pojo;

public class LouDong {
    private int buId;
    private String buName;
    private int buildingCode;

    public LouDong(int buId, String buName, int buildingCode) {
        this.buId = buId;
        this.buName = buName;
        this.buildingCode = buildingCode;
    }

    public int getBuId() {
        return buId;
    }

    public void setBuId(int buId) {
        this.buId = buId;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public int getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(int buildingCode) {
        this.buildingCode = buildingCode;
    }

    @Override
    public String toString() {
        // Only buName is wrapped in quotes, so a null name prints as buName='null' while the two
        // ints print bare.
        return "LouDong{" +
                "buId=" + buId +
                ", buName='" + buName + '\'' +
                ", buildingCode=" + buildingCode +
                '}';
    }
}
