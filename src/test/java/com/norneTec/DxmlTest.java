/*
 * Checks the dxml message format: setText builds elements from a slash path, toString renders
 * them, and parse with getText and getInt reads them back.
 */
package com.norneTec;

import com.norneTec.ksdjutil.dxml;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The engine's message format: slash paths over nested XML elements, the first segment the root. */
public class DxmlTest {

    @Test
    public void slashPathsBuildAndReadNestedElements() {
        dxml out = new dxml();
        out.setText("/params/event_url", "/talk/unlock");
        out.setText("/params/room/list", "301,302");
        // Reserved characters are escaped to &amp;, &lt; and &gt; in the output. Elements are
        // written in the order their paths were first set.
        out.setText("/params/nick_list", "a&b<c>");
        // Setting the same path again replaces its text instead of adding a second element, so
        // only the redial value appears.
        out.setText("/params/event_url", "/talk/redial");
        assertEquals("<params><event_url>/talk/redial</event_url><room><list>301,302</list></room><nick_list>a&amp;b&lt;c&gt;</nick_list></params>",
                out.toString());

        dxml in = new dxml();
        in.parse(out.toString());
        assertEquals("a&b<c>", in.getText("/params/nick_list"));
        assertEquals("301,302", in.getText("/params/room/list"));
        assertNull(in.getText("/params/missing"));
        // A path with the wrong root finds nothing, even though nick_list exists under params.
        assertNull(in.getText("/other/nick_list"));
        in.parse("<params><result> 486 </result><name>x</name></params>");
        // The text " 486 " is read as 486 despite the spaces. A non-numeric element ("x") or a
        // missing one returns the given default, 7.
        assertEquals(486, in.getInt("/params/result", 0));
        assertEquals(7, in.getInt("/params/name", 7));
        assertEquals(7, in.getInt("/params/none", 7));
        // A failed parse returns false and drops the document parsed before, so the earlier result
        // is gone.
        assertFalse(in.parse("not xml"));
        assertNull(in.getText("/params/result"));
    }
}
