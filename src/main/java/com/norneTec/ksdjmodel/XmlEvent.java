package com.norneTec.ksdjmodel;

/**
 * Carries an XML string in the field named isSuccess. getXml returns that same field, which is
 * public and can be reassigned.
 */
public class XmlEvent {
    public String isSuccess;

    public XmlEvent(String XML) {
        this.isSuccess = XML;
    }

    public String getXml() {
        return isSuccess;
    }

}
