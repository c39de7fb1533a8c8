/*
 * Holds one house-binding application as parsed from the server, exposing only the location names
 * and the state.
 */
package com.renrelia.smartcommunity.pojo;

/** One house-binding application of the user (EXAMINEBYSENDMOBILE), state 0 pending, 1 passed, 2 refused. */
public class AddShenhe {
    /**
     * content, createTime, dealMobile, roomName, sendMobile and title are stored but have no
     * getter here.
     */
    private String buName, content, createTime, dealMobile, flName, homeName, houseName, roomName, sendMobile, title, unName;
    private int houseId, id, state, type;

    /**
     * Parameters follow alphabetical field-name order, and many neighbouring ones share a type, so
     * swapping two String arguments still compiles.
     */
    public AddShenhe(String buName, String content, String createTime, String dealMobile, String flName, String homeName,
                     int houseId, String houseName, int id, String roomName, String sendMobile, int state, String title,
                     int type, String unName) {
        this.buName = buName;
        this.content = content;
        this.createTime = createTime;
        this.dealMobile = dealMobile;
        this.flName = flName;
        this.homeName = homeName;
        this.houseId = houseId;
        this.houseName = houseName;
        this.id = id;
        this.roomName = roomName;
        this.sendMobile = sendMobile;
        this.state = state;
        this.title = title;
        this.type = type;
        this.unName = unName;
    }

    public String getBuName() {
        return buName;
    }

    public String getFlName() {
        return flName;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getUnName() {
        return unName;
    }

    public int getState() {
        return state;
    }
}
