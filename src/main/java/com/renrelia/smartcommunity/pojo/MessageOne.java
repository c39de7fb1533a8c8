/*
 * Stores one message as a Serializable bean: an int id plus seven String fields for image, title,
 * content, time, host, state and type. Three constructors cover an empty instance, a full one, and
 * a short form with only title, content and time. Every other change goes through setters, and
 * toString prints all eight fields.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

public class MessageOne implements Serializable{
    /**
     * Stays 0 when the no-arg or three-argument constructor is used, so such an instance reports
     * id 0 until setMessageOne_id is called.
     */
    private int     messageOne_id;
    private String  messageOne_img;
    private String  messageOne_title;
    private String  messageOne_content;
    /**
     * Kept as a plain String with no parsing, so any time format passes through unchanged.
     */
    private String  messageOne_time;
    private String  messageOne_host;
    private String  messageOne_state;
    private String  messageOne_type;

    public MessageOne(){}

    /**
     * Arguments follow field order, and seven of the eight are Strings, so swapping two of them,
     * for example title and content, compiles and stores each in the wrong field.
     */
    public MessageOne(int messageOne_id, String messageOne_img, String messageOne_title, String messageOne_content, String messageOne_time, String messageOne_host, String messageOne_state, String messageOne_type) {
        this.messageOne_id = messageOne_id;
        this.messageOne_img = messageOne_img;
        this.messageOne_title = messageOne_title;
        this.messageOne_content = messageOne_content;
        this.messageOne_time = messageOne_time;
        this.messageOne_host = messageOne_host;
        this.messageOne_state = messageOne_state;
        this.messageOne_type = messageOne_type;
    }

    /**
     * Short form: messageOne_id stays 0, and img, host, state and type stay null, which toString
     * prints as 'null'.
     */
    public MessageOne(String messageOne_title, String messageOne_content, String messageOne_time) {
        this.messageOne_title = messageOne_title;
        this.messageOne_content = messageOne_content;
        this.messageOne_time = messageOne_time;
    }

    public int getMessageOne_id() {
        return messageOne_id;
    }

    public void setMessageOne_id(int messageOne_id) {
        this.messageOne_id = messageOne_id;
    }

    public String getMessageOne_img() {
        return messageOne_img;
    }

    public void setMessageOne_img(String messageOne_img) {
        this.messageOne_img = messageOne_img;
    }

    public String getMessageOne_title() {
        return messageOne_title;
    }

    public void setMessageOne_title(String messageOne_title) {
        this.messageOne_title = messageOne_title;
    }

    public String getMessageOne_content() {
        return messageOne_content;
    }

    public void setMessageOne_content(String messageOne_content) {
        this.messageOne_content = messageOne_content;
    }

    public String getMessageOne_time() {
        return messageOne_time;
    }

    public void setMessageOne_time(String messageOne_time) {
        this.messageOne_time = messageOne_time;
    }

    public String getMessageOne_host() {
        return messageOne_host;
    }

    public void setMessageOne_host(String messageOne_host) {
        this.messageOne_host = messageOne_host;
    }

    public String getMessageOne_state() {
        return messageOne_state;
    }

    public void setMessageOne_state(String messageOne_state) {
        this.messageOne_state = messageOne_state;
    }

    public String getMessageOne_type() {
        return messageOne_type;
    }

    public void setMessageOne_type(String messageOne_type) {
        this.messageOne_type = messageOne_type;
    }

    @Override
    public String toString() {
        return "MessageOne{" +
                "messageOne_id=" + messageOne_id +
                ", messageOne_img='" + messageOne_img + '\'' +
                ", messageOne_title='" + messageOne_title + '\'' +
                ", messageOne_content='" + messageOne_content + '\'' +
                ", messageOne_time='" + messageOne_time + '\'' +
                ", messageOne_host='" + messageOne_host + '\'' +
                ", messageOne_state='" + messageOne_state + '\'' +
                ", messageOne_type='" + messageOne_type + '\'' +
                '}';
    }
}
