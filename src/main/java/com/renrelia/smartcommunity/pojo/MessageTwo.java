/*
 * Carries one binding request to review. It is Serializable with only String and int fields, so it
 * can travel whole as an Intent extra.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

/** A binding request to review (EXAMINE); passed to ShenheInfoActivity as "shenheinfo". */
public class MessageTwo implements Serializable {
    private String content, createTime, dealMobile, sendMobile, title;
    /**
     * Fields are set only by the constructor and have no setters, so an instance does not change
     * after it is built.
     */
    private int houseId, id, state, type;

    /**
     * Arguments run in alphabetical field order; a caller that swaps houseId and id, or two
     * adjacent Strings, still compiles.
     */
    public MessageTwo(String content, String createTime, String dealMobile, int houseId, int id, String sendMobile,
                      int state, String title, int type) {
        this.content = content;
        this.createTime = createTime;
        this.dealMobile = dealMobile;
        this.houseId = houseId;
        this.id = id;
        this.sendMobile = sendMobile;
        this.state = state;
        this.title = title;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealMobile() {
        return dealMobile;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getId() {
        return id;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
