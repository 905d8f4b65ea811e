/*
 * Serializes a flat map to a UTF-8 XML document and parses it back: write emits one map element
 * with a child per entry, named after the value's type, and read rebuilds a HashMap from those
 * children. A string keeps its value as element text while the other types carry it in a value
 * attribute, so a Long 5 under key k becomes a long element with name k and value 5 and reads back
 * as a Long, not an Integer.
 */
package com.ta.utdid2.prefs;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/** Reads and writes a map of strings, ints, longs, floats and booleans as an XML file. */
class XmlUtils {
    private static final String MAP = "map";
    private static final String NAME = "name";
    private static final String VALUE = "value";

    /**
     * Throws if a child element comes before any map element, if an element name is unknown, or if
     * the document has no map element at all; unparsable int, long or float text surfaces as
     * NumberFormatException.
     */
    static Map read(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "utf-8");
        Map<String, Object> map = null;
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            // A second map element starts a fresh map, dropping the entries read so far.
            if (MAP.equals(tag)) {
                map = new HashMap<>();
            } else if (map == null) {
                throw new XmlPullParserException("no map element before " + tag);
            } else {
                // A missing name attribute yields a null key.
                String name = parser.getAttributeValue(null, NAME);
                if ("string".equals(tag)) {
                    map.put(name, parser.nextText());
                } else {
                    String value = parser.getAttributeValue(null, VALUE);
                    if ("int".equals(tag)) {
                        map.put(name, Integer.parseInt(value));
                    } else if ("long".equals(tag)) {
                        map.put(name, Long.parseLong(value));
                    } else if ("float".equals(tag)) {
                        map.put(name, Float.parseFloat(value));
                    } else if ("boolean".equals(tag)) {
                        // parseBoolean gives true only for the text true in any letter case;
                        // anything else, including a missing attribute, reads as false.
                        map.put(name, Boolean.parseBoolean(value));
                    } else {
                        throw new XmlPullParserException("unknown element " + tag);
                    }
                }
            }
        }
        if (map == null) {
            throw new XmlPullParserException("no map element");
        }
        return map;
    }

    static void write(Map map, OutputStream out) throws XmlPullParserException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(out, "utf-8");
        serializer.startDocument(null, true);
        serializer.startTag(null, MAP);
        // A null map still writes an empty map element, which read accepts as an empty map.
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                Object value = entry.getValue();
                String tag = value instanceof String ? "string" : value instanceof Integer ? "int"
                        : value instanceof Long ? "long" : value instanceof Float ? "float"
                        : value instanceof Boolean ? "boolean" : null;
                // Values of any other type, including null, are skipped without error, so they do
                // not survive a round trip.
                if (tag == null) {
                    continue;
                }
                serializer.startTag(null, tag);
                serializer.attribute(null, NAME, String.valueOf(entry.getKey()));
                if (value instanceof String) {
                    serializer.text((String) value);
                } else {
                    serializer.attribute(null, VALUE, value.toString());
                }
                serializer.endTag(null, tag);
            }
        }
        serializer.endTag(null, MAP);
        serializer.endDocument();
        // Flushes but does not close: the caller owns the stream.
        out.flush();
    }
}
