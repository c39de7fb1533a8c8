/*
 * Pairs an alarm record's text with its time, both kept as the given strings and never changed
 * after construction.
 */
package com.renrelia.smartcommunity.pojo;

/** One alarm record of a sensor (GETALARMMSG). */
public class RedBaojingRecord {
    private String msgContent, msgTime;

    public RedBaojingRecord(String msgContent, String msgTime) {
        this.msgContent = msgContent;
        this.msgTime = msgTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }
}
