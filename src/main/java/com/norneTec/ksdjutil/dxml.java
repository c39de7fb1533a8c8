/*
 * Wraps a DOM Document that is read and written through slash paths: parse replaces it from text,
 * setText creates missing elements along a path, getText and getInt read them, and toString
 * serializes it without an XML declaration. Every lookup goes through find, which takes the first
 * element child with each name, so setText on an existing path reuses that element instead of
 * adding a sibling.
 */
package com.norneTec.ksdjutil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * The engine's message format: a slash path such as "/params/event_url" names nested XML elements
 * (&lt;params&gt;&lt;event_url&gt;…), the first segment being the document's root.
 */
public class dxml {
    private Document doc;

    public dxml() {
        // Starts with no root element; the first setText makes the root from its path's first
        // segment.
        doc = builder().newDocument();
    }

    private static DocumentBuilder builder() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Replaces the content with the given XML text; false (content emptied) when it does not parse. */
    public boolean parse(String xml) {
        try {
            doc = builder().parse(new InputSource(new StringReader(xml)));
            return true;
        } catch (Exception e) {
            // Reset to an empty document so later reads find nothing instead of the old content.
            doc = builder().newDocument();
            return false;
        }
    }

    /**
     * Empty segments are skipped, so "/a/b", "a/b" and "a//b" name the same element; a path with
     * no names leaves cur at the document and yields null.
     */
    private Element find(String path, boolean create) {
        Node cur = doc;
        for (String name : path.split("/")) {
            if (name.isEmpty()) continue;
            Node next = cur.getFirstChild();
            while (next != null && !(next instanceof Element && name.equals(next.getNodeName()))) {
                next = next.getNextSibling();
            }
            if (next == null) {
                // A document holds one root element, so a second one is refused: with root
                // <params>, setText("/reply/x", v) finds nothing and changes nothing.
                if (!create || (cur == doc && doc.getDocumentElement() != null)) return null;
                next = cur.appendChild(doc.createElement(name));
            }
            cur = next;
        }
        return cur instanceof Element ? (Element) cur : null;
    }

    public void setText(String path, String value) {
        Element e = find(path, true);
        // setTextContent replaces all of the element's children with one text node.
        if (e != null) e.setTextContent(value);
    }

    /** The element's text, or null when there is no such element. */
    public String getText(String path) {
        Element e = find(path, false);
        return e == null ? null : e.getTextContent();
    }

    public int getInt(String path, int def) {
        try {
            // A missing element gives null and a caught exception, as does non-numeric text, and
            // both return def; " 42 " parses to 42 after the trim.
            return Integer.parseInt(getText(path).trim());
        } catch (Exception e) {
            return def;
        }
    }

    @Override
    public String toString() {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(doc), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
