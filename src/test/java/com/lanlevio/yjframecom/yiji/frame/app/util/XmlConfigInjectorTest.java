/*
 * Checks XmlConfigInjector in two steps. parseXml turns pull-parsed XML into a map from element
 * name to trimmed text. inject reads a named res/xml resource and writes each entry into the
 * same-named static field of a target class, converting the text to the field's type. A class name
 * passed in beats the XML's className entry. A failed conversion, an unhandled type or a missing
 * resource leaves the field as it was.
 */
package com.lanlevio.yjframecom.yiji.frame.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Xml;

import com.lanlevio.yjsh.config.Variables;

import java.io.StringReader;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Config XML into static fields: res/xml/config_release is the app's real config. */
@RunWith(RobolectricTestRunner.class)
public class XmlConfigInjectorTest {
    /** Fields named like config_release's entries, of other types; written by one test only. */
    static class Target {
        /**
         * Non-default starting values let the test tell an untouched field from a written one.
         */
        static int OPENAPI_VERSION1 = 7;
        static long OPENAPI_PARTNER_ID = 5;
        static String className;
        static String RETURN_URL;
        static double OPENAPI_VERSION;
        static Float IMAGE_VERSION;
        static Boolean UMENG_CHANNEL;
        static StringBuilder URL_PRE;
        static String NOT_IN_CONFIG = "kept";
    }

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parsesElementTextByName() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<config a=\"x\">\n <url> http://h </url><dup>1</dup><dup>2</dup>"
                + "<outer>before<inner>in</inner>after</outer><empty></empty></config>"));
        Map<String, String> config = XmlConfigInjector.parseXml(parser);
        // Element text is trimmed.
        assertEquals("http://h", config.get("url"));
        // A repeated element keeps its last text.
        assertEquals("2", config.get("dup"));
        // A parent keeps only the text before its first child element; the child gets its own
        // entry.
        assertEquals("before", config.get("outer"));
        assertEquals("in", config.get("inner"));
        // The root's whitespace-only text before its first child still gives it an entry once
        // trimmed; an element with no text event at all gets none, and attributes never do.
        assertEquals("", config.get("config"));
        assertFalse(config.containsKey("a"));
        assertFalse(config.containsKey("empty"));
    }

    @Test
    public void injectsByTypeAndSkipsWhatFails() {
        // Set first, so the assertion below shows that the named injection left Variables alone.
        Variables.UMENG_CHANNEL = "unchanged";
        // A missing resource does nothing.
        XmlConfigInjector.inject(context, "config_missing", Target.class.getName());
        assertNull(Target.RETURN_URL);
        // The name given wins over the XML's className.
        XmlConfigInjector.inject(context, "config_release", Target.class.getName());
        assertEquals("unchanged", Variables.UMENG_CHANNEL);
        // className is an entry like any other, so it is written into the target's field of that
        // name.
        assertEquals("com.lanlevio.yjsh.config.Variables", Target.className);
        assertEquals("http://127.0.0.1:18765/web/return.html", Target.RETURN_URL);
        // Text is converted by the field's declared type, boxed types included; the UMENG_CHANNEL
        // text, which later lands in Variables as "test", becomes Boolean.FALSE here.
        assertEquals(1.0, Target.OPENAPI_VERSION, 0);
        assertEquals(Float.valueOf(1f), Target.IMAGE_VERSION);
        assertEquals(Boolean.FALSE, Target.UMENG_CHANNEL);
        // "1.0" is no int, the 20 digits overflow a long, a StringBuilder is no handled type.
        assertEquals(7, Target.OPENAPI_VERSION1);
        assertEquals(5, Target.OPENAPI_PARTNER_ID);
        assertNull(Target.URL_PRE);
        // A field the XML has no entry for keeps its value.
        assertEquals("kept", Target.NOT_IN_CONFIG);
        // Without a name, the XML's className is filled.
        XmlConfigInjector.inject(context, "config_release", null);
        // Only now does Variables change, so a name given to inject fully replaces the XML's
        // className.
        assertEquals("test", Variables.UMENG_CHANNEL);
    }
}
