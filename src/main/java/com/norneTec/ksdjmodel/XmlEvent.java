package com.norneTec.ksdjmodel;

/**
 * Carries an XML string in the field named xml. getXml returns that same field, which is
 * public and can be reassigned.
 */
public class XmlEvent {
    public String xml;

    public XmlEvent(String xml) {
        this.xml = xml;
    }

    public String getXml() {
        return xml;
    }

}
