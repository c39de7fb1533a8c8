/*
 * Holder for one plate entry with its type, address, id, logo and name, all kept as Strings.
 * SyExparent stores a list of these as its children.
 */
package com.renrelia.smartcommunity.pojo;

public class SyExchren {

    /**
     * The spelling plaateType is shared by the field, the constructor parameter, the getter, the
     * setter and the toString label, so a rename must touch all five.
     */
    private String plaateType;
    /**
     * plateAdd is a String here, while Qingjingmoshi stores plateAdd as an int, so moving a value
     * between the two needs a conversion.
     */
    private String plateAdd;
    private String plateId;
    private String plateLogo;
    private String plateName;

    public SyExchren() {
    }

    public SyExchren(String plaateType, String plateAdd, String plateId, String plateLogo, String plateName) {
        this.plaateType = plaateType;
        this.plateAdd = plateAdd;
        this.plateId = plateId;
        this.plateLogo = plateLogo;
        this.plateName = plateName;
    }


    public String getPlaateType() {
        return plaateType;
    }

    public void setPlaateType(String plaateType) {
        this.plaateType = plaateType;
    }

    public String getPlateAdd() {
        return plateAdd;
    }

    public void setPlateAdd(String plateAdd) {
        this.plateAdd = plateAdd;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getPlateLogo() {
        return plateLogo;
    }

    public void setPlateLogo(String plateLogo) {
        this.plateLogo = plateLogo;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    /**
     * Labels use the field names as spelled, including plaateType.
     */
    @Override
    public String toString() {
        return "SyExchren{" +
                "plaateType='" + plaateType + '\'' +
                ", plateAdd='" + plateAdd + '\'' +
                ", plateId='" + plateId + '\'' +
                ", plateLogo='" + plateLogo + '\'' +
                ", plateName='" + plateName + '\'' +
                '}';
    }
}
