/*
 * Describes one entry by five strings, plaateType, plateAdd, plateId, plateLogo and plateName,
 * plus a boolean tatus that is set apart from construction. Callers use either the five-string
 * constructor or the empty one followed by setters, and then change tatus through setTatus.
 */
package com.renrelia.smartcommunity.pojo;

public class Changjing {

    private String plaateType;
    private String plateAdd;
    private String plateId;
    private String plateLogo;
    private String plateName;
    /**
     * Neither constructor assigns this flag, so it starts as false on every construction path.
     */
    private boolean tatus;

    public Changjing() {
    }

    public Changjing(String plaateType, String plateAdd, String plateId, String plateLogo, String plateName) {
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
     * Uses the is-prefix form for a boolean, so JavaBeans property lookup sees a readable property
     * named tatus.
     */
    public boolean isTatus() {
        return tatus;
    }

    public void setTatus(boolean tatus) {
        this.tatus = tatus;
    }

    @Override
    public String toString() {
        // Unlike the constructor, the output includes tatus; a freshly constructed instance prints
        // tatus=false.
        return "Changjing{" +
                "plaateType='" + plaateType + '\'' +
                ", plateAdd='" + plateAdd + '\'' +
                ", plateId='" + plateId + '\'' +
                ", plateLogo='" + plateLogo + '\'' +
                ", plateName='" + plateName + '\'' +
                ", tatus=" + tatus +
                '}';
    }
}
