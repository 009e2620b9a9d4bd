package app.link.xmlconfig;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The app's XML settings as names and values: each child element of the document's root is a name, its text the
 * value (as SplashConfig reads the same settings).
 */
public class XmlValueReader {
    private final Map<String, String> values = new HashMap<>();

    public XmlValueReader(Map<String, String> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    /** Reads the settings from XML text; null when the text is no XML document. */
    public static XmlValueReader fromXml(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
            Map<String, String> values = new HashMap<>();
            NodeList children = root.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    values.put(child.getNodeName(), child.getTextContent());
                }
            }
            return new XmlValueReader(values);
        } catch (Exception e) {
            return null;
        }
    }

    public String getValue(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return getValue(key, defaultValue);
    }
}
