/*
 * Holds two independent strings, a display value and a store value, through plain getters and
 * setters with no conversion between them.
 */
package com.norneTec.ksdjmodel;

public class NoticeTypeBean {

    private String displayValue;
    private String storeValue;

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getStoreValue() {
        return storeValue;
    }

    public void setStoreValue(String storeValue) {
        this.storeValue = storeValue;
    }
}
