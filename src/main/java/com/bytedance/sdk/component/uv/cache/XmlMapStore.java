/*
 * Persists a string-keyed map as an XML document and reads it back, serving as both a CacheStore
 * and a CacheFileHandler. write first transforms the map with CacheMapProcessor.toStorage, using
 * the config and encrypt flag, then emits one element per entry through writeEntry and the typed
 * writers. read walks the file with an XmlPullParser, turns each recognised element into a value
 * via parseValue and parseStringSet, and hands the collected map to CacheMapProcessor.fromStorage
 * with the same two settings. Both directions catch I/O and parse errors internally, so callers
 * see a possibly partial map or file rather than an exception from the XML layer.
 */
package com.bytedance.sdk.component.uv.cache;

import android.util.Xml;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.codec.CacheMapProcessor;
import com.bytedance.sdk.component.services.crypto.CacheConfig;
import com.bytedance.sdk.component.storage.CacheFileHandler;
import com.bytedance.sdk.component.storage.CacheStore;
import com.bytedance.sdk.component.utils.LogUtils;
import guard.text.decode.core.impl.Decoder;
import ad.text.format.TextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XmlMapStore implements CacheStore, CacheFileHandler {

    /**
     * Passed unchanged to every CacheMapProcessor call, so one instance reads with the same
     * settings it writes with.
     */
    private final CacheConfig config;
    private final boolean encrypt;

    /**
     * Leaves encrypt false for both the toStorage and fromStorage transforms.
     */
    public XmlMapStore(CacheConfig config) {
        this.config = config;
        this.encrypt = false;
    }

    public XmlMapStore(CacheConfig config, boolean encrypt) {
        this.config = config;
        this.encrypt = encrypt;
    }

    @Override
    public Map<String, Object> read(File f) {
        // The early exits below return this raw empty map without passing it through fromStorage.
        Map<String, Object> content = new HashMap<>();
        if (!f.exists()) {
            return content;
        }
        if (!f.canRead()) {
            // An unreadable file is logged together with its path and treated as empty.
            LogUtils.log(Decoder.decode(new byte[]{}, 130), new StringBuilder(Decoder.decode(new byte[]{}, 84)).append(f).toString());
            return content;
        }
        InputStream input = null;
        try {
            input = new FileInputStream(f);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, null);
            int eventType = parser.getEventType();

            // Every event is visited in turn; only START_TAG events are inspected.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String nodeName = parser.getName();
                    // Only six element names are accepted. Any other element is skipped, but
                    // next() still descends into its children, so matching elements nested inside
                    // it are read too.
                    if (StringDecoder.decode(new byte[]{}, 247).equals(nodeName)
                            || Decoder.decode(new byte[]{}, 24).equals(nodeName)
                            || StringDecoder.decode(new byte[]{}, 85).equals(nodeName)
                            || StringDecoder.decode(new byte[]{}, 249).equals(nodeName)
                            || StringDecoder.decode(new byte[]{}, 100).equals(nodeName)
                            || Decoder.decode(new byte[]{}, 68).equals(nodeName)) {
                        String attributeValue = parser.getAttributeValue(null, Decoder.decode(new byte[]{}, 223));
                        Object value = parseValue(parser, nodeName);
                        // An entry is kept only when both the key attribute and the parsed value
                        // are present. A repeated key overwrites the earlier value in the HashMap.
                        if (attributeValue != null && value != null) {
                            content.put(attributeValue, value);
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        // Any exception in the loop ends parsing without rethrowing, so fromStorage receives
        // whatever entries were collected before the failure.
        return new CacheMapProcessor().fromStorage(content, config, encrypt);
    }

    /**
     * Maps the element name to a Java type. The first kind takes the element's text, and the
     * numeric and boolean kinds take an attribute. A missing attribute gives false for
     * Boolean.parseBoolean, but makes Integer/Long parsing throw NumberFormatException and
     * Float.parseFloat throw NullPointerException, which read catches and which ends the whole
     * parse. An unmatched name yields null, so read drops the entry.
     */
    private Object parseValue(XmlPullParser parser, String node) throws XmlPullParserException, IOException {
        if (node.equals(Decoder.decode(new byte[]{}, 18))) {
            return parser.nextText();
        }
        if (node.equals(Decoder.decode(new byte[]{}, 79))) {
            return Integer.parseInt(parser.getAttributeValue(null, StringDecoder.decode(new byte[]{}, 194)));
        }
        if (node.equals(Decoder.decode(new byte[]{}, 205))) {
            return Long.parseLong(parser.getAttributeValue(null, StringDecoder.decode(new byte[]{}, 136)));
        }
        if (node.equals(StringDecoder.decode(new byte[]{}, 174))) {
            return Float.parseFloat(parser.getAttributeValue(null, StringDecoder.decode(new byte[]{}, 138)));
        }
        if (node.equals(Decoder.decode(new byte[]{}, 97))) {
            return Boolean.parseBoolean(parser.getAttributeValue(null, StringDecoder.decode(new byte[]{}, 246)));
        }
        if (node.equals(Decoder.decode(new byte[]{}, 7))) {
            return parseStringSet(parser);
        }
        return null;
    }

    /**
     * Starts on the set's START_TAG and scans forward until an END_TAG with the closing name,
     * adding the text of each matching child element. Duplicate texts collapse in the HashSet. The
     * parser is left on that END_TAG, so read's next() resumes after the set.
     */
    private Set<String> parseStringSet(XmlPullParser parser) throws XmlPullParserException, IOException {
        HashSet<String> set = new HashSet<>();
        int eventType = parser.getEventType();
        while (!(eventType == XmlPullParser.END_TAG && StringDecoder.decode(new byte[]{}, 182).equals(parser.getName()))) {
            if (eventType == XmlPullParser.START_TAG && Decoder.decode(new byte[]{}, 227).equals(parser.getName())) {
                set.add(parser.nextText());
            }
            eventType = parser.next();
        }
        return set;
    }

    @Override
    public void write(Map<String, Object> content, File f) throws IOException {
        // A null file makes the call a no-op, while null content still produces a document with an
        // empty root element.
        if (f == null) {
            return;
        }
        if (content == null) {
            content = new HashMap<>();
        }
        // The results of mkdirs and createNewFile are ignored; the FileOutputStream below creates
        // or truncates the file either way.
        f.getParentFile().mkdirs();
        try {
            f.createNewFile();
        } catch (IOException e) {
        }

        // Serialization uses the transformed map, so the keys and values on disk are toStorage's
        // output rather than the caller's.
        Map<String, Object> newContent = new CacheMapProcessor().toStorage(content, config, encrypt);

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(f);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(output, Decoder.decode(new byte[]{}, 24));
            // Declares the document standalone, with the encoding given to setOutput.
            serializer.startDocument(null, true);
            serializer.setFeature(StringDecoder.decode(new byte[]{}, 201), true);
            serializer.startTag(null, StringDecoder.decode(new byte[]{}, 95));

            // Entries come out in the map's iteration order. A null key is skipped because it
            // cannot be written as an attribute.
            for (String key : newContent.keySet()) {
                if (key == null) {
                    continue;
                }
                Object value = newContent.get(key);
                writeEntry(key, value, serializer);
            }

            serializer.endTag(null, StringDecoder.decode(new byte[]{}, 66));
            serializer.endDocument();
        } catch (Exception e) {
            // Failures are logged rather than rethrown. Because the file was truncated when the
            // stream opened, it then holds only what the serializer had already emitted.
            LogUtils.log(Decoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 99), e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Dispatches on runtime type. A null value or any other class writes nothing, so that key
     * vanishes from the file. The Set cast is unchecked, so a non-String element throws
     * ClassCastException inside writeStringSet, which write catches.
     */
    private void writeEntry(String key, Object value, XmlSerializer serializer) throws IOException {
        if (value instanceof String) {
            serializer.startTag(null, StringDecoder.decode(new byte[]{}, 183));
            serializer.attribute(null, Decoder.decode(new byte[]{}, 226), key);
            // String values go through escapeXml before being written as element text.
            serializer.text(escapeXml((String) value));
            serializer.endTag(null, Decoder.decode(new byte[]{}, 135));
        } else if (value instanceof Integer) {
            writeInt(key, (Integer) value, serializer);
        } else if (value instanceof Long) {
            writeLong(key, (Long) value, serializer);
        } else if (value instanceof Float) {
            writeFloat(key, (Float) value, serializer);
        } else if (value instanceof Double) {
            writeDouble(key, (Double) value, serializer);
        } else if (value instanceof Boolean) {
            writeBoolean(key, (Boolean) value, serializer);
        } else if (value instanceof Set) {
            writeStringSet(key, (Set<String>) value, serializer);
        }
    }

    /**
     * The int, long, float, double and boolean writers share one shape: an element carrying the
     * key attribute plus a value attribute from toString, for example 42 becomes "42", 1.5f
     * becomes "1.5" and true becomes "true".
     */
    private void writeInt(String key, Integer value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, Decoder.decode(new byte[]{}, 51));
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 217), key);
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 44), Integer.toString(value));
        serializer.endTag(null, Decoder.decode(new byte[]{}, 49));
    }

    private void writeLong(String key, Long value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, Decoder.decode(new byte[]{}, 91));
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 25), key);
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 252), Long.toString(value));
        serializer.endTag(null, Decoder.decode(new byte[]{}, 46));
    }

    private void writeFloat(String key, Float value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, StringDecoder.decode(new byte[]{}, 234));
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 28), key);
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 39), Float.toString(value));
        serializer.endTag(null, Decoder.decode(new byte[]{}, 212));
    }

    private void writeDouble(String key, Double value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, Decoder.decode(new byte[]{}, 66));
        serializer.attribute(null, Decoder.decode(new byte[]{}, 129), key);
        serializer.attribute(null, Decoder.decode(new byte[]{}, 33), Double.toString(value));
        serializer.endTag(null, StringDecoder.decode(new byte[]{}, 26));
    }

    private void writeBoolean(String key, Boolean value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, Decoder.decode(new byte[]{}, 203));
        serializer.attribute(null, Decoder.decode(new byte[]{}, 87), key);
        serializer.attribute(null, Decoder.decode(new byte[]{}, 115), Boolean.toString(value));
        serializer.endTag(null, Decoder.decode(new byte[]{}, 232));
    }

    /**
     * Writes one escaped child element per member. An empty set gives an element with no children,
     * which parseStringSet reads back as an empty HashSet.
     */
    private void writeStringSet(String key, Set<String> values, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, StringDecoder.decode(new byte[]{}, 8));
        serializer.attribute(null, StringDecoder.decode(new byte[]{}, 234), key);
        for (String value : values) {
            serializer.startTag(null, Decoder.decode(new byte[]{}, 207));
            serializer.text(escapeXml(value));
            serializer.endTag(null, Decoder.decode(new byte[]{}, 101));
        }
        serializer.endTag(null, Decoder.decode(new byte[]{}, 232));
    }

    // Replaces characters that are not valid in XML text; a builder is only created once one is found.
    private String escapeXml(String original) {
        // A null input passes through as null.
        if (original == null) return null;
        StringBuilder builder = null;
        int len = original.length();

        for (int i = 0; i < len; i++) {
            char c = original.charAt(i);
            // Characters in this range are copied only once a builder exists. If every character
            // passes, no builder is allocated and the original string is returned as-is, e.g.
            // "abc".
            if ((c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD) || c == '\t' || c == '\n' || c == '\r') {
                if (builder != null) {
                    builder.append(c);
                }
            } else {
                if (builder == null) {
                    builder = new StringBuilder();
                    if (i > 0) {
                        builder.append(original.substring(0, i));
                    }
                }
                // Each listed case appends a fixed replacement string in place of the character.
                switch (c) {
                    case '"':
                        builder.append(Decoder.decode(new byte[]{}, 61));
                        break;
                    case '&':
                        builder.append(Decoder.decode(new byte[]{}, 13));
                        break;
                    case '<':
                        builder.append(StringDecoder.decode(new byte[]{}, 198));
                        break;
                    case '>':
                        builder.append(Decoder.decode(new byte[]{}, 69));
                        break;
                    case '\'':
                        builder.append(Decoder.decode(new byte[]{}, 217));
                        break;
                    default:
                        // High surrogates (0xD800–0xDBFF) fail the range test because they exceed
                        // 0xD7FF, so they arrive here. A high surrogate in the last position skips
                        // this branch and takes the generic path below.
                        if (Character.isHighSurrogate(c) && i + 1 < len) {
                            // A valid pair is copied; a high surrogate without its low half is dropped.
                            char next = original.charAt(i + 1);
                            if (Character.isLowSurrogate(next)) {
                                builder.append(c);
                                builder.append(next);
                                i++;
                            }
                            break;
                        }
                        // Every remaining rejected character (controls below 0x20 other than tab,
                        // LF and CR, lone low surrogates, 0xFFFE and 0xFFFF) gets TextHelper's
                        // output for c followed by a fixed suffix.
                        TextHelper.appendBytesIntValue(new byte[]{}, 109, builder, c);
                        builder.append(StringDecoder.decode(new byte[]{}, 206));
                        break;
                }
            }
        }
        // The original instance is returned when no character was rejected.
        return builder != null ? builder.toString() : original;
    }
}
