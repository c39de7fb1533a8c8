/*
 * Holds one community entry for the user: codes, names, the room number, a household id and two
 * feature switches. Both switches are stored as ints, but cloudSpeakSwitch is read back as a
 * boolean while ladderControlSwitch is read back as the raw int. A caller therefore tests the
 * first directly and must compare the second itself. communityId is a string but householdId is an
 * int, which defaults to 0 when it is never set.
 */
package com.norneTec.ksdjmodel;

public class CommunityListBean {

    /**
     * Stored as a single string, not a list, so any splitting into separate cards is left to the
     * caller.
     */
    private String cardList;
    private int cloudSpeakSwitch;
    private int ladderControlSwitch;
    private String communityCode;
    private int householdId;
    private String communityName;
    private String communityId;
    private String roomNum;

    public String getCardList() {
        return cardList;
    }

    public void setCardList(String cardList) {
        this.cardList = cardList;
    }

    /**
     * Only the value 1 maps to true. For example, 1 gives true, while 0, 2 or an unset field gives
     * false.
     */
    public boolean getCloudSpeakSwitch() {
        return 1 == cloudSpeakSwitch;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setCloudSpeakSwitch(int cloudSpeakSwitch) {
        this.cloudSpeakSwitch = cloudSpeakSwitch;
    }

    public int getLadderControlSwitch() {
        return ladderControlSwitch;
    }

    public void setLadderControlSwitch(int ladderControlSwitch) {
        this.ladderControlSwitch = ladderControlSwitch;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public int getHouseholdId() {
        return householdId;
    }

    public void setHouseholdId(int householdId) {
        this.householdId = householdId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

}
