/*
 * Holds the reply from the config-URL endpoint: three server base addresses (formal, development
 * and test), a success flag and a message. getIsSuccess turns the string flag into a boolean,
 * while the address getters return the stored strings unchanged.
 */
package com.norneTec.ksdjmodel;

public class BaseCofigUrlBean {
    /**
     * formal : http://203.0.113.20:8080/cmp
     * development : http://203.0.113.10:8080/cmp
     * isSuccess : 1
     * msg :
     * test : http://203.0.113.10:8080/cmp
     */

    private String formal;
    private String development;
    private String isSuccess;
    private String msg;
    private String test;

    public String getFormal() {
        return formal;
    }

    public void setFormal(String formal) {
        this.formal = formal;
    }

    public String getDevelopment() {
        return development;
    }

    public void setDevelopment(String development) {
        this.development = development;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    /**
     * True only when the flag is exactly "1". A flag of "0", " 1" or null gives false, and calling
     * equals on the literal avoids a NullPointerException on null.
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
