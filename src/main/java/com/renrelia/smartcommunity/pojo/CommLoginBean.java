/*
 * Models a response made of an Integer code, a msg string and a list of HomeBean entries. Each
 * HomeBean carries many Integer ids and codes plus String names, meter values and account fields
 * such as token, mobile and the sip pair. Neither class declares a constructor, so instances start
 * empty and are filled one field at a time through setters. Every numeric field is a boxed
 * Integer, so a value that was never set stays null rather than 0.
 */
package com.renrelia.smartcommunity.pojo;

import java.util.List;

public class CommLoginBean {

    /**
     * Unboxing a null code into an int, as in int c = getCode(), throws NullPointerException, so
     * check for null first.
     */
    private Integer code;
    private String msg;
    private List<HomeBean> result;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference itself, or null if setResult was never called; check for
     * null before iterating.
     */
    public List<HomeBean> getResult() {
        return result;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getResult.
     */
    public void setResult(List<HomeBean> result) {
        this.result = result;
    }

    /**
     * Being a static nested class, a HomeBean is created without any CommLoginBean instance. It
     * declares no constructor, so every field begins as null.
     */
    public static class HomeBean {

        /**
         * Every Integer field in this class reads as null until its setter runs; unboxing one of
         * them into an int before that throws NullPointerException.
         */
        private Integer billArea;
        private Integer buId;
        private String buName;
        /**
         * Codes are split between types: buildingCode, houseCode and unitCode are Integer, while
         * communityCode is a String, so only communityCode can keep leading zeros.
         */
        private Integer buildingCode;
        private String communityCode;
        /**
         * Both area values are whole-number Integers, so they cannot hold fractional amounts.
         */
        private Integer coveredArea;
        private Integer cuId;
        private String cuName;
        private Integer doorControlType;
        /**
         * The electricMeter, gasMeter and waterMeter values are Strings, so no arithmetic or range
         * check applies to them here.
         */
        private String electricMeter;
        /**
         * Held as plain text and never parsed into a date. Because the getter and setter spell it
         * exipreAt, any property name derived from them is exipreAt.
         */
        private String exipreAt;
        private Integer flId;
        private String flName;
        private String gasMeter;
        private Integer homeId;
        private String homeName;
        private String homePhone;
        private String hostSn;
        private Integer houseActs;
        private Integer houseCode;
        /**
         * houseHoldId is a String while the neighbouring ids are Integer, so comparing it
         * numerically requires parsing first.
         */
        private String houseHoldId;
        private Integer houseId;
        private String houseName;
        private Integer houseOrder;
        /**
         * An Integer rather than a boolean, so any number or null can be stored. Code that reads
         * it has to decide how to treat null and values other than the ones it expects.
         */
        private Integer isRental;
        private String mobile;
        private Integer nodeId;
        private Integer prId;
        private Integer roomNum;
        private String sipAccount;
        private String sipPassword;
        private Integer tenantId;
        private String token;
        private Integer unId;
        private String unName;
        private Integer unitCode;
        private Integer userId;
        private String waterMeter;

        public Integer getBillArea() {
            return billArea;
        }

        public void setBillArea(Integer billArea) {
            this.billArea = billArea;
        }

        public Integer getBuId() {
            return buId;
        }

        public void setBuId(Integer buId) {
            this.buId = buId;
        }

        public String getBuName() {
            return buName;
        }

        public void setBuName(String buName) {
            this.buName = buName;
        }

        public Integer getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(Integer buildingCode) {
            this.buildingCode = buildingCode;
        }

        public String getCommunityCode() {
            return communityCode;
        }

        public void setCommunityCode(String communityCode) {
            this.communityCode = communityCode;
        }

        public Integer getCoveredArea() {
            return coveredArea;
        }

        public void setCoveredArea(Integer coveredArea) {
            this.coveredArea = coveredArea;
        }

        public Integer getCuId() {
            return cuId;
        }

        public void setCuId(Integer cuId) {
            this.cuId = cuId;
        }

        public String getCuName() {
            return cuName;
        }

        public void setCuName(String cuName) {
            this.cuName = cuName;
        }

        public Integer getDoorControlType() {
            return doorControlType;
        }

        public void setDoorControlType(Integer doorControlType) {
            this.doorControlType = doorControlType;
        }

        public String getElectricMeter() {
            return electricMeter;
        }

        public void setElectricMeter(String electricMeter) {
            this.electricMeter = electricMeter;
        }

        public Integer getFlId() {
            return flId;
        }

        public void setFlId(Integer flId) {
            this.flId = flId;
        }

        public String getFlName() {
            return flName;
        }

        public void setFlName(String flName) {
            this.flName = flName;
        }

        public String getGasMeter() {
            return gasMeter;
        }

        public void setGasMeter(String gasMeter) {
            this.gasMeter = gasMeter;
        }

        public Integer getHomeId() {
            return homeId;
        }

        public void setHomeId(Integer homeId) {
            this.homeId = homeId;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getHomePhone() {
            return homePhone;
        }

        public void setHomePhone(String homePhone) {
            this.homePhone = homePhone;
        }

        public String getHostSn() {
            return hostSn;
        }

        public void setHostSn(String hostSn) {
            this.hostSn = hostSn;
        }

        public Integer getHouseActs() {
            return houseActs;
        }

        public void setHouseActs(Integer houseActs) {
            this.houseActs = houseActs;
        }

        public Integer getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(Integer houseCode) {
            this.houseCode = houseCode;
        }

        public Integer getHouseId() {
            return houseId;
        }

        public void setHouseId(Integer houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public Integer getHouseOrder() {
            return houseOrder;
        }

        public void setHouseOrder(Integer houseOrder) {
            this.houseOrder = houseOrder;
        }

        public Integer getIsRental() {
            return isRental;
        }

        public void setIsRental(Integer isRental) {
            this.isRental = isRental;
        }

        public Integer getNodeId() {
            return nodeId;
        }

        public void setNodeId(Integer nodeId) {
            this.nodeId = nodeId;
        }

        public Integer getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(Integer roomNum) {
            this.roomNum = roomNum;
        }

        public Integer getTenantId() {
            return tenantId;
        }

        public void setTenantId(Integer tenantId) {
            this.tenantId = tenantId;
        }

        public Integer getUnId() {
            return unId;
        }

        public void setUnId(Integer unId) {
            this.unId = unId;
        }

        public String getUnName() {
            return unName;
        }

        public void setUnName(String unName) {
            this.unName = unName;
        }

        public Integer getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(Integer unitCode) {
            this.unitCode = unitCode;
        }

        public String getWaterMeter() {
            return waterMeter;
        }

        public void setWaterMeter(String waterMeter) {
            this.waterMeter = waterMeter;
        }

        /**
         * The accessors from here to the end belong to fields declared earlier among the others.
         * Nothing links a field to its accessors or its toString entry, so a new field needs all
         * three added by hand.
         */
        public String getHouseHoldId() {
            return houseHoldId;
        }

        public void setHouseHoldId(String houseHoldId) {
            this.houseHoldId = houseHoldId;
        }

        public String getExipreAt() {
            return exipreAt;
        }

        public void setExipreAt(String exipreAt) {
            this.exipreAt = exipreAt;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSipAccount() {
            return sipAccount;
        }

        public void setSipAccount(String sipAccount) {
            this.sipAccount = sipAccount;
        }

        public String getSipPassword() {
            return sipPassword;
        }

        public void setSipPassword(String sipPassword) {
            this.sipPassword = sipPassword;
        }

        public Integer getPrId() {
            return prId;
        }

        public void setPrId(Integer prId) {
            this.prId = prId;
        }

        /**
         * Fields print in a different order from their declarations. houseHoldId, userId, mobile,
         * sipAccount, sipPassword and prId come last, after waterMeter.
         */
        @Override
        public String toString() {
            // Integer values print bare and Strings in single quotes, so on a fresh bean a null
            // Integer prints as billArea=null and a null String as buName='null'.
            return "HomeBean{" +
                    "billArea=" + billArea +
                    ", buId=" + buId +
                    ", buName='" + buName + '\'' +
                    ", buildingCode=" + buildingCode +
                    ", communityCode='" + communityCode + '\'' +
                    ", coveredArea=" + coveredArea +
                    ", cuId=" + cuId +
                    ", cuName='" + cuName + '\'' +
                    ", doorControlType=" + doorControlType +
                    ", electricMeter='" + electricMeter + '\'' +
                    ", exipreAt='" + exipreAt + '\'' +
                    ", flId=" + flId +
                    ", flName='" + flName + '\'' +
                    ", gasMeter='" + gasMeter + '\'' +
                    ", homeId=" + homeId +
                    ", homeName='" + homeName + '\'' +
                    ", homePhone='" + homePhone + '\'' +
                    ", hostSn='" + hostSn + '\'' +
                    ", houseActs=" + houseActs +
                    ", houseCode=" + houseCode +
                    ", houseId=" + houseId +
                    ", houseName='" + houseName + '\'' +
                    ", houseOrder=" + houseOrder +
                    ", isRental=" + isRental +
                    ", nodeId=" + nodeId +
                    ", roomNum=" + roomNum +
                    ", tenantId=" + tenantId +
                    ", token='" + token + '\'' +
                    ", unId=" + unId +
                    ", unName='" + unName + '\'' +
                    ", unitCode=" + unitCode +
                    ", waterMeter='" + waterMeter + '\'' +
                    ", houseHoldId='" + houseHoldId + '\'' +
                    ", userId=" + userId +
                    ", mobile='" + mobile + '\'' +
                    ", sipAccount='" + sipAccount + '\'' +
                    ", sipPassword='" + sipPassword + '\'' +
                    ", prId=" + prId +
                    '}';
        }
    }
}
