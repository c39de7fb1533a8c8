/*
 * Collects element text during a SAX parse and keeps the first trimmed text that contains "http",
 * storing it in the static url and in the bean given at construction.
 */
package com.norneTec.ksdjutil;

import com.norneTec.ksdjmodel.SIpImgBean;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Reads a door station's picture message: the first element text holding "http" is the picture URL. */
public class MySaxHandler extends DefaultHandler {
    /**
     * Static, so every handler shares it; startDocument resets it, and after a parse it holds that
     * document's match or null.
     */
    public static String url;
    private final SIpImgBean bean;
    private final StringBuilder text = new StringBuilder();

    public MySaxHandler(SIpImgBean bean) {
        this.bean = bean;
    }

    @Override
    public void startDocument() {
        url = null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String s = text.toString().trim();
        if (url == null && s.contains("http")) {
            url = s;
            bean.url = s;
        }
        text.setLength(0);
    }
}
