package com.app.config.xml;

import android.content.Context;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A pay channel's fee list, read from an asset XML file: each element under the root is a fee item, with the
 * attributes name, code, price (in cents) and description.
 */
public class XmlConfig {
    private String xmlText = "";
    private final List<FeeItem> items = new ArrayList<>();

    public static class FeeItem {
        private final String name;
        private final String code;
        private final int price;
        private final String description;

        FeeItem(Element element) {
            name = element.getAttribute("name");
            code = element.getAttribute("code");
            String value = element.getAttribute("price");
            price = value.isEmpty() ? 0 : Integer.parseInt(value);
            description = element.getAttribute("description");
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }
    }

    public boolean loadXml(Context context, String fileName) {
        items.clear();
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            xmlText = out.toString("UTF-8");
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
            NodeList children = root.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                if (node instanceof Element) {
                    items.add(new FeeItem((Element) node));
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getXmlText() {
        return xmlText;
    }

    public int getItemCount() {
        return items.size();
    }

    /** The index-th item of that name, or null. */
    public FeeItem findItem(String name, int index) {
        List<FeeItem> named = findItemsByName(name);
        return named != null && index >= 0 && index < named.size() ? named.get(index) : null;
    }

    /** The items of that name, or null when there is none. */
    public List<FeeItem> findItemsByName(String name) {
        List<FeeItem> named = new ArrayList<>();
        for (FeeItem item : items) {
            if (item.name.equals(name)) {
                named.add(item);
            }
        }
        return named.isEmpty() ? null : named;
    }

    /** The item of that fee code, or null. */
    public FeeItem findFeeItem(String code) {
        for (FeeItem item : items) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
