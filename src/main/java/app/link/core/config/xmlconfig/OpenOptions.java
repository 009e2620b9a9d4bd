/*
 * Loads a JSON configuration and turns it into three linked lists: value readers holding
 * AsyncResult items, ConfigEntry records, and XmlElement records of names and weights. The JSON
 * comes first from a bundled asset and otherwise from the text of an element in an XML file in app
 * storage. Lookups join the lists: a key finds a ConfigEntry, its display name finds an XmlElement
 * by title, and that element's names are resolved to items in the first non-null value reader.
 * pickAd adds a random gate on the entry priority and an optional weighted choice of name. A
 * nested config string is kept in a static field shared by every instance, and the static read
 * methods parse it again on each call.
 */
package app.link.core.config.xmlconfig;

import ad.text.format.TextHelper;
import app.common.text.codec.impl.StringCipher;
import ad.util.log.AppLog;
import ad.util.log.JsonUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.util.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * fromJson keeps a new instance only when parseJson reports that all three top-level arrays were
 * present and non-empty; the instance getters hand out the live lists.
 */
public class OpenOptions {

    /**
     * One keyed entry. parse copies each named field into props as a string, so getProp can look
     * up any field, and any extra, by its key.
     */
    public static class ConfigEntry {
        private String keyName;
        private String typeName;
        private String displayName;
        /**
         * Defaults to 100 when absent. pickAd passes an entry when priority >= Math.random()*100,
         * a value in [0,100). So 100 or more always passes, and 30 passes about 30% of calls.
         */
        private int priority;
        /**
         * Stays null when the group string is empty, so getPrimaryGroup falls back to displayName.
         */
        private String[] groups = null;
        private final HashMap<String, String> props = new HashMap<>();
        /**
         * Null until parse sees the extras key; then it is a new map, even if the nested object
         * has no names.
         */
        private HashMap<String, String> extras = null;

        /**
         * These static accessors read fields directly and are what the list lookups below use.
         */
        public static String getKeyName(ConfigEntry entry) {
            return entry.keyName;
        }

        public static String getDisplayName(ConfigEntry entry) {
            return entry.displayName;
        }

        public static int getPriority(ConfigEntry entry) {
            return entry.priority;
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        public String getType() {
            return typeName;
        }

        /**
         * Always returns true, with missing strings as "" and a missing priority as 100, so
         * parseConfigs adds every object it can read. props is final and never cleared, so calling
         * parse twice on one entry keeps keys from the first call.
         */
        public boolean parse(JSONObject obj) {
            keyName = JsonUtils.getJsonString(obj, StringCipher.decode(new byte[]{}, 190), "");
            typeName = JsonUtils.getJsonString(obj, StringDecoder.decode(new byte[]{}, 34), "");
            displayName = JsonUtils.getJsonString(obj, StringDecoder.decode(new byte[]{}, 216), "");
            priority = JsonUtils.getJsonInt(obj, StringCipher.decode(new byte[]{}, 12), 100);

            String groupStr = JsonUtils.getJsonString(obj, StringDecoder.decode(new byte[]{}, 116), "");
            if (!TextUtils.isEmpty(groupStr)) {
                // split treats its argument as a regular expression and drops trailing empty
                // pieces.
                groups = groupStr.split(StringCipher.decode(new byte[]{}, 15));
            }

            props.put(StringCipher.decode(new byte[]{}, 129), keyName);
            props.put(StringDecoder.decode(new byte[]{}, 156), typeName);
            props.put(StringCipher.decode(new byte[]{}, 13), displayName);
            // Priority is stored in props as its decimal text, for example 100 becomes "100".
            props.put(StringDecoder.decode(new byte[]{}, 209), TextHelper.concatInt(new StringBuilder(), priority, ""));
            if (groups != null) {
                // Each group is appended and then followed by a decoded suffix; the substring
                // below removes exactly one trailing character from the joined text.
                String merged = "";
                for (String g : groups) {
                    StringBuilder joinBuilder = TextHelper.newBuilder(TextHelper.concat(merged, g));
                    merged = TextHelper.appendDecodedSuffix(new byte[]{-68}, 114, joinBuilder);
                }
                merged = merged.substring(0, merged.length() - 1);
                props.put(StringCipher.decode(new byte[]{}, 227), merged);
            }

            if (obj.has(StringCipher.decode(new byte[]{}, 235))) {
                try {
                    extras = new HashMap<>();
                    JSONObject extJ = obj.getJSONObject(StringCipher.decode(new byte[]{}, 173));
                    JSONArray names = extJ.names();
                    if (names != null) {
                        for (int i = 0; i < names.length(); i++) {
                            // Each extra goes into both maps. Because it is put after the built-in
                            // fields, an extra with the same key replaces that field's value in
                            // props. A JSONException stops the loop and leaves extras partly
                            // filled, but parse still returns true.
                            extras.put(names.getString(i), extJ.getString(names.getString(i)));
                            props.put(names.getString(i), extJ.getString(names.getString(i)));
                        }
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
            return true;
        }

        public int getPriority() {
            return priority;
        }

        /**
         * Returns the first split group when there is one, otherwise the display name.
         */
        public String getPrimaryGroup() {
            if (groups != null && groups.length > 0) return groups[0];
            return displayName;
        }

        /**
         * Unknown keys give "" rather than null.
         */
        public String getProp(String key) {
            if (props.containsKey(key)) return props.get(key);
            return "";
        }

        public String getKeyName() {
            return keyName;
        }
    }

    /**
     * A non-static inner class, so creating one needs an OpenOptions instance. findByKey returns
     * the first entry whose key matches ignoring case, or null.
     */
    public class SplashConfig extends ArrayList<ConfigEntry> {
        public ConfigEntry findByKey(String key) {
            for (int i = 0; i < size(); i++) {
                ConfigEntry item = get(i);
                if (ConfigEntry.getKeyName(item).equalsIgnoreCase(key)) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * One item inside a value reader. ownerName is not read from JSON; XmlValueReader.parseItems
     * sets it to the reader's name before calling parse.
     */
    public static class AsyncResult {
        private int weight;
        private String ownerName;
        private String label;
        private String url;
        private String name;
        private String type;
        private String title;
        private int extra;

        /**
         * Always returns true; missing strings become "" and missing weight or extra become -1.
         */
        public boolean parse(JSONObject j) {
            url = JsonUtils.getJsonString(j, StringDecoder.decode(new byte[]{}, 7), "");
            type = JsonUtils.getJsonString(j, StringCipher.decode(new byte[]{}, 89), "");
            label = JsonUtils.getJsonString(j, StringCipher.decode(new byte[]{}, 158), "");
            name = JsonUtils.getJsonString(j, StringDecoder.decode(new byte[]{}, 130), "");
            weight = JsonUtils.getJsonInt(j, StringCipher.decode(new byte[]{}, 111), -1);
            extra = JsonUtils.getJsonInt(j, StringCipher.decode(new byte[]{}, 181), -1);
            title = JsonUtils.getJsonString(j, StringCipher.decode(new byte[]{}, 255), "");
            return true;
        }

        public String getType() {
            return type;
        }

        public void setTitle(String i) {
            title = i;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getWeight() {
            return weight;
        }

        public int getExtra() {
            return extra;
        }

        public String getUrl() {
            return url;
        }

        public static String getType(AsyncResult result) {
            return result.type;
        }

        public static String getName(AsyncResult result) {
            return result.name;
        }

        public static String getOwnerName(AsyncResult result) {
            return result.ownerName;
        }

        public static String getUrl(AsyncResult result) {
            return result.url;
        }

        /**
         * Assigns the owner name and returns the same string.
         */
        public static String setOwnerName(AsyncResult result, String n) {
            return result.ownerName = n;
        }
    }

    /**
     * A named group of AsyncResult items. Each finder is a linear scan that returns the first
     * case-insensitive match on one field, or null.
     */
    public static class XmlValueReader {
        private final ArrayList<AsyncResult> values = new ArrayList<>();
        private String name;
        private String type;
        private String url;

        /**
         * Returns true only when the items key is present, and parseValues keeps only readers that
         * return true. A JSONException while reading the array still returns true, with whatever
         * items were added.
         */
        public boolean parse(JSONObject mo) {
            name = JsonUtils.getJsonString(mo, StringDecoder.decode(new byte[]{}, 91), "");
            type = JsonUtils.getJsonString(mo, StringCipher.decode(new byte[]{}, 51), "");
            url = JsonUtils.getJsonString(mo, StringCipher.decode(new byte[]{}, 114), "");

            if (mo.has(StringCipher.decode(new byte[]{}, 120))) {
                try {
                    // name is assigned above before this call, because parseItems stamps it on
                    // every item as owner name.
                    parseItems(mo.getJSONArray(StringCipher.decode(new byte[]{}, 155)));
                } catch (JSONException ee) {
                    ee.printStackTrace();
                }
                return true;
            }
            return false;
        }

        public String getType() {
            return type;
        }

        /**
         * Appends to values without clearing, so a second call adds duplicates. An element that is
         * not an object is skipped and the loop goes on.
         */
        public void parseItems(JSONArray arr) {
            for (int i = 0; i < arr.length(); i++) {
                try {
                    AsyncResult result = new AsyncResult();
                    AsyncResult.setOwnerName(result, name);
                    if (result.parse(arr.getJSONObject(i))) {
                        values.add(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Matches the item name field ignoring case; the first match wins.
         */
        public AsyncResult findItemByName(String n) {
            if (values.size() > 0) {
                for (int i = 0; i < values.size(); i++) {
                    AsyncResult r = values.get(i);
                    if (AsyncResult.getName(r).equalsIgnoreCase(n)) return r;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the live list, so callers' changes affect later lookups.
         */
        public ArrayList<AsyncResult> getItems() {
            return values;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Compares the given text against each item's url, not its label.
         */
        public AsyncResult findByUrl(String lbl) {
            if (values.size() > 0) {
                for (int i = 0; i < values.size(); i++) {
                    AsyncResult r = values.get(i);
                    if (AsyncResult.getUrl(r).equalsIgnoreCase(lbl)) return r;
                }
            }
            return null;
        }

        /**
         * Returns only the first item of the given type; getItemsByType below returns all of them.
         */
        public AsyncResult findItem(String tt) {
            for (int i = 0; i < values.size(); i++) {
                AsyncResult r = values.get(i);
                if (AsyncResult.getType(r).equalsIgnoreCase(tt)) return r;
            }
            return null;
        }

        /**
         * An empty or null type returns an empty list, never null.
         */
        public ArrayList<AsyncResult> getItemsByType(String tt) {
            ArrayList<AsyncResult> out = new ArrayList<>();
            if (!TextUtils.isEmpty(tt)) {
                for (int i = 0; i < values.size(); i++) {
                    AsyncResult r = values.get(i);
                    if (AsyncResult.getType(r).equalsIgnoreCase(tt)) out.add(r);
                }
            }
            return out;
        }

        public static String getName(XmlValueReader reader) {
            return reader.name;
        }
    }

    /**
     * The list of value readers. findByName returns the first reader whose name matches ignoring
     * case.
     */
    public static class XmlConfigParser extends ArrayList<XmlValueReader> {
        public XmlValueReader findByName(String nm) {
            for (int i = 0; i < size(); i++) {
                XmlValueReader r = get(i);
                if (XmlValueReader.getName(r).equalsIgnoreCase(nm)) return r;
            }
            return null;
        }
    }

    /**
     * A titled list of names with an optional list of integer weights. pickAd pairs them by index:
     * weights[i] is the chance share of names[i].
     */
    public static class XmlElement {
        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> names = new ArrayList<>();
        private String title;

        public boolean parse(JSONObject obj) {
            title = JsonUtils.getJsonString(obj, StringDecoder.decode(new byte[]{}, 245), "");
            try {
                byte[] bs = new byte[]{111, 56, 113, 115, 48, 103, 61, 61, 10};
                // The names array is required. If it is missing, getJSONArray throws, the weights
                // are skipped, and parse still returns true, so the element is kept with no names.
                JSONArray nameArr = obj.getJSONArray(StringCipher.decode(bs, 74));
                for (int i = 0; i < nameArr.length(); i++) {
                    names.add(nameArr.getString(i));
                }
                // Weights are optional. A non-integer entry ends parsing there, leaving the
                // weights read so far.
                if (obj.has(StringCipher.decode(new byte[]{}, 244))) {
                    JSONArray wArr = obj.getJSONArray(StringCipher.decode(new byte[]{}, 42));
                    for (int i = 0; i < wArr.length(); i++) {
                        weights.add(wArr.getInt(i));
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
            return true;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<String> getNames() {
            return names;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }

        public static String getTitle(XmlElement el) {
            return el.title;
        }

        /**
         * Returns a raw ArrayList, so callers cast each element to String; getWeights below is
         * used the same way with Integer.
         */
        public static ArrayList getNames(XmlElement el) {
            return el.names;
        }

        public static ArrayList getWeights(XmlElement el) {
            return el.weights;
        }
    }

    /**
     * The list of name and weight elements. findByTitle returns the first one whose title matches
     * ignoring case, or null.
     */
    public static class AdManager extends ArrayList<XmlElement> {
        public XmlElement findByTitle(String t) {
            for (int i = 0; i < size(); i++) {
                XmlElement e = get(i);
                if (XmlElement.getTitle(e).equalsIgnoreCase(t)) return e;
            }
            return null;
        }
    }

    /**
     * Each list is cleared and refilled by its parse helper, so it holds the last parse of this
     * instance.
     */
    private final XmlConfigParser values = new XmlConfigParser();
    private final SplashConfig configs = new SplashConfig();
    private final AdManager managers = new AdManager();

    /**
     * True only when the config has the flag and its value is exactly 1. load uses it to decide
     * whether to try the stored file.
     */
    private boolean enabled = false;
    /**
     * Keeps this decoded default unless the config supplies a source.
     */
    private String source = StringDecoder.decode(new byte[]{}, 75);
    private String extra = "";
    private String pageUrl;
    private String rawJson;

    /**
     * Caches for the static read methods. Each read method overwrites its field when configJson
     * parses, and otherwise returns the value from the last successful read, starting at 0.
     */
    private static int retry;
    private static int size;
    private static int height;
    /**
     * Static and written by any instance's parseJson, so the last parsed config that carried the
     * nested key decides what every instance and the read methods see.
     */
    private static String configJson = "";
    private static int offset;
    private static int priority;
    private static int level;
    private static int weight;
    private static String tag = "";
    private static int step;

    // ---------------- STATIC LOAD METHODS ----------------

    private static String readFileConfig(@NonNull Context ctx) {
        // The path is the app files directory, a separator, and then a decoded file name.
        StringBuilder pathBuilder = new StringBuilder().append(ctx.getFilesDir().getAbsolutePath())
                .append(File.separator);
        String pathStr = TextHelper.appendDecodedAndBuild(new byte[]{}, 105, pathBuilder);
        File xmlFile = new File(pathStr);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Reject DOCTYPE declarations where the parser supports it, so external entities are never resolved
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            FileInputStream fin = new FileInputStream(xmlFile);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(fin);
            Element root = doc.getDocumentElement();
            // Takes the first element with the decoded tag name anywhere under the root, and
            // returns its text content as the JSON string. Returns null if the file is missing,
            // the element is absent, or any exception occurs.
            NodeList configNodes = root.getElementsByTagName(StringCipher.decode(new byte[]{}, 84));
            Element confNode = (Element) configNodes.item(0);
            if (confNode != null) {
                return confNode.getTextContent();
            }
        } catch (Exception e) { /* ignore */ }
        return null;
    }

    private static String readAssetConfig(@NonNull Context ctx) {
        String assetName = StringCipher.decode(new byte[]{}, 224);
        try {
            // Listing the asset root first means a missing asset returns null without an
            // exception.
            String[] files = ctx.getAssets().list("");
            boolean found = false;
            if (files != null) {
                for (String s : files) {
                    if (s.equals(assetName)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                InputStream is = ctx.getAssets().open(assetName);
                // The buffer is sized from available() and filled by one read call, then decoded
                // as UTF-8.
                int len = is.available();
                byte[] buf = new byte[len];
                is.read(buf);
                is.close();
                return new String(buf, StandardCharsets.UTF_8);
            }
        } catch (IOException e) { e.printStackTrace(); }
        return null;
    }

    /**
     * The asset config is used when it parses and is enabled. Otherwise the stored file config is
     * returned if it parses, whatever its own enabled flag, and only then the asset result, which
     * may be null or disabled. Parsing the file also runs parseJson, so its nested config can
     * replace the static configJson even when that backup is rejected.
     */
    public static OpenOptions load(@NonNull Context ctx) {
        OpenOptions primaryCfg = fromJson(readAssetConfig(ctx));
        if (primaryCfg == null || !primaryCfg.enabled) {
            OpenOptions backupCfg = fromJson(readFileConfig(ctx));
            if (backupCfg != null) return backupCfg;
        }
        return primaryCfg;
    }

    /**
     * Empty or null text gives null. The raw text is kept only when parsing succeeds.
     */
    public static OpenOptions fromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) return null;
        OpenOptions result = new OpenOptions();
        if (result.parseJson(jsonStr)) {
            result.rawJson = jsonStr;
            return result;
        }
        return null;
    }

    // ---------------- STATIC READ METHODS ----------------

    public static int readPriority() {
        // optInt yields 0 for a missing key. If configJson fails to parse, the cached priority
        // from the last good read is returned.
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                priority = root.optInt(StringDecoder.decode(new byte[]{}, 255));
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 189) + priority);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return priority;
    }

    public static int readSize() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                size = root.optInt(StringDecoder.decode(new byte[]{}, 186));
                AppLog.debugTraced(StringCipher.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 182) + size);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return size;
    }

    public static int readHeight() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                height = root.optInt(StringDecoder.decode(new byte[]{}, 147));
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 103), StringCipher.decode(new byte[]{}, 100) + height);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return height;
    }

    public static int readOffset() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                offset = root.optInt(StringCipher.decode(new byte[]{}, 176));
                AppLog.debugTraced(StringCipher.decode(new byte[]{}, 201), StringCipher.decode(new byte[]{}, 25) + offset);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return offset;
    }

    public static int readLimit() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                // This reads into the retry field and returns it as the limit.
                retry = root.optInt(StringDecoder.decode(new byte[]{}, 63));
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 254), StringCipher.decode(new byte[]{}, 199) + retry);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return retry;
    }

    public static int readLevel() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                level = root.optInt(StringCipher.decode(new byte[]{}, 132));
                AppLog.debugTraced(StringCipher.decode(new byte[]{}, 44), StringCipher.decode(new byte[]{}, 22) + level);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return level;
    }

    public static int readStep() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                step = root.optInt(StringCipher.decode(new byte[]{}, 196));
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 158) + step);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return step;
    }

    public static int readWeight() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                weight = root.optInt(StringDecoder.decode(new byte[]{}, 222));
                AppLog.debugTraced(StringCipher.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 18) + weight);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return weight;
    }

    public static String readTag() {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                tag = root.optString(StringCipher.decode(new byte[]{}, 117));
                AppLog.debugTraced(StringCipher.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 171) + tag);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return tag;
    }

    public static int readDelay() {
        // Unlike the read methods above, delay is a local, so a parse failure returns 0 instead of
        // an earlier value.
        int delay = 0;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                delay = root.optInt(StringDecoder.decode(new byte[]{}, 199));
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 149), StringCipher.decode(new byte[]{}, 146) + delay);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return delay;
    }

    public static int readCount() {
        // As in readDelay, count is a local and falls back to 0 on failure.
        int count = 0;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject root = new JSONObject(configJson);
                count = root.optInt(StringDecoder.decode(new byte[]{}, 98));
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 41) + count);
            } catch (Exception e) { e.printStackTrace(); }
        }
        return count;
    }

    // ---------------- PARSING ----------------

    private boolean parseJson(String jsonStr) {
        // Returns true only when all three arrays are present and non-empty. The scalar fields are
        // set either way, so a rejected config can still change configJson. A JSONException stops
        // the remaining steps but keeps the assignments made before it. For example, values and
        // configs present and managers absent gives ok3 false, so fromJson returns null.
        boolean ok1 = false, ok2 = false, ok3 = false;
        try {
            JSONObject root = new JSONObject(jsonStr);
            if (root.has(StringCipher.decode(new byte[]{}, 160))) {
                JSONArray arr = root.getJSONArray(StringDecoder.decode(new byte[]{}, 89));
                ok1 = parseValues(arr);
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 83))) {
                JSONArray arr = root.getJSONArray(StringCipher.decode(new byte[]{}, 60));
                ok2 = parseConfigs(arr);
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 27))) {
                JSONArray arr = root.getJSONArray(StringDecoder.decode(new byte[]{}, 154));
                ok3 = parseManagers(arr);
            }
            if (root.has(StringCipher.decode(new byte[]{}, 75))) {
                // getInt throws on a non-numeric value, which skips every later field.
                enabled = root.getInt(StringDecoder.decode(new byte[]{}, 170)) == 1;
            }
            if (root.has(StringCipher.decode(new byte[]{}, 12))) {
                source = root.getString(StringDecoder.decode(new byte[]{}, 55));
            }
            if (root.has(StringCipher.decode(new byte[]{}, 73))) {
                extra = root.getString(StringCipher.decode(new byte[]{}, 8));
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 58))) {
                pageUrl = root.getString(StringDecoder.decode(new byte[]{}, 97));
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 184))) {
                // The nested value is itself JSON text. One string field of it is copied into the
                // static configJson; an empty nested string leaves configJson unchanged.
                String cfgStr = root.getString(StringCipher.decode(new byte[]{}, 29));
                if (!TextUtils.isEmpty(cfgStr)) {
                    JSONObject cfgObj = new JSONObject(cfgStr);
                    configJson = cfgObj.optString(StringCipher.decode(new byte[]{}, 117));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return ok1 && ok2 && ok3;
    }

    private boolean parseConfigs(JSONArray arr) {
        // The result only says whether the array had elements, not whether any were parsed. For
        // example, two non-object elements leave configs empty but return true.
        configs.clear();
        boolean found = false;
        for (int i = 0; i < arr.length(); i++) {
            try {
                ConfigEntry e = new ConfigEntry();
                if (e.parse(arr.getJSONObject(i))) {
                    configs.add(e);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        found = arr.length() > 0;
        return found;
    }

    private boolean parseValues(JSONArray arr) {
        // Readers whose JSON lacks the items key are dropped, yet the result is still true for a
        // non-empty array.
        values.clear();
        boolean found = false;
        for (int i = 0; i < arr.length(); i++) {
            try {
                XmlValueReader reader = new XmlValueReader();
                if (reader.parse(arr.getJSONObject(i))) {
                    values.add(reader);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        found = arr.length() > 0;
        return found;
    }

    private boolean parseManagers(JSONArray arr) {
        // Every object becomes an element, because XmlElement.parse always returns true.
        managers.clear();
        boolean found = false;
        for (int i = 0; i < arr.length(); i++) {
            try {
                XmlElement el = new XmlElement();
                if (el.parse(arr.getJSONObject(i))) {
                    managers.add(el);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        found = arr.length() > 0;
        return found;
    }

    // ---------------- PUBLIC METHODS ----------------

    public String getConfigJson() {
        // Reads the static field, so the value reflects the last parse of any instance, not
        // necessarily this one.
        return configJson;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getRawJson() {
        return rawJson;
    }

    public String getSource() {
        return source;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * These getters return the live lists, not copies.
     */
    public XmlConfigParser getValues() {
        return values;
    }

    public SplashConfig getConfigs() {
        return configs;
    }

    public AdManager getManagers() {
        return managers;
    }

    /**
     * The reader name must match exactly, including case, unlike findAd. The result is null when
     * no reader matches, and an empty list when one matches but has no items of that type.
     */
    public ArrayList<AsyncResult> getAdsForValue(String valName, String lbl) {
        if (values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                XmlValueReader v = values.get(i);
                if (v != null && XmlValueReader.getName(v).equals(valName)) {
                    return v.getItemsByType(lbl);
                }
            }
        }
        return null;
    }

    public AsyncResult findAd(String valName, String lbl) {
        // Both arguments must be non-empty. The reader name is compared in lower case, and lbl is
        // matched against item urls.
        if (values.size() > 0 && !TextUtils.isEmpty(valName) && !TextUtils.isEmpty(lbl)) {
            for (int i = 0; i < values.size(); i++) {
                XmlValueReader v = values.get(i);
                if (v != null && XmlValueReader.getName(v).toLowerCase().equals(valName.toLowerCase())) {
                    return v.findByUrl(lbl);
                }
            }
        }
        return null;
    }

    public ArrayList<AsyncResult> filterByOwner(String key, String owner) {
        // getAdsByKey can hold null entries for names that were not found; the null check below
        // skips them.
        ArrayList<AsyncResult> filtered = getAdsByKey(key);
        ArrayList<AsyncResult> result = new ArrayList<>();
        for (int i = 0; i < filtered.size(); i++) {
            if (filtered.get(i) != null && AsyncResult.getOwnerName(filtered.get(i)).equalsIgnoreCase(owner)) {
                result.add(filtered.get(i));
            }
        }
        return result;
    }

    public ArrayList<AsyncResult> filterByOwnerAndType(String key, String owner, String type) {
        ArrayList<AsyncResult> filtered = getAdsByKey(key);
        ArrayList<AsyncResult> result = new ArrayList<>();
        for (int i = 0; i < filtered.size(); i++) {
            if (filtered.get(i) != null
                    && AsyncResult.getOwnerName(filtered.get(i)).equalsIgnoreCase(owner)
                    && AsyncResult.getType(filtered.get(i)).equalsIgnoreCase(type)) {
                result.add(filtered.get(i));
            }
        }
        return result;
    }

    /**
     * Follows key to entry, entry display name to element title, then each element name to an
     * item, returning an empty list if a step finds nothing. Names not found still add null, so
     * names [a, b] with only a in the first reader give [itemA, null].
     */
    public ArrayList<AsyncResult> getAdsByKey(String key) {
        ArrayList<AsyncResult> results = new ArrayList<>();
        ConfigEntry entry = configs.findByKey(key);
        if (entry == null) return results;
        XmlElement el = managers.findByTitle(ConfigEntry.getDisplayName(entry));
        if (el == null) return results;
        for (int i = 0; i < XmlElement.getNames(el).size(); i++) {
            // Look each name up in the first non-null value reader
            for (int j = 0; j < values.size(); j++) {
                if (values.get(j) != null) {
                    results.add(values.get(j).findItemByName((String) XmlElement.getNames(el).get(i)));
                    // Stops after the first non-null reader, so later readers are never searched
                    // for this name.
                    break;
                }
            }
        }
        return results;
    }

    /**
     * Returns null when the key is unknown, the priority gate fails, the element is missing, or
     * the chosen name is not found.
     */
    public AsyncResult pickAd(String key) {
        ConfigEntry entry = configs.findByKey(key);
        if (entry == null) return null;
        if (ConfigEntry.getPriority(entry) >= Math.random() * 100.0) {
            XmlElement el = managers.findByTitle(ConfigEntry.getDisplayName(entry));
            if (el == null) return null;
            int weight = 0;
            // Weighted random pick of a name index when weights are given
            if (ConfigEntry.getDisplayName(entry).contains(StringCipher.decode(new byte[]{}, 53))) {
                if (XmlElement.getWeights(el).size() > 0) {
                    int total = 0;
                    for (int i = 0; i < XmlElement.getWeights(el).size(); i++) {
                        total += (Integer) XmlElement.getWeights(el).get(i);
                    }
                    // st falls in [0, total), and the first index whose running sum reaches st is
                    // chosen. With weights [3, 1], st up to 3 picks index 0, about 75% of calls,
                    // and otherwise index 1. With a total of 0, st is 0 and index 0 is picked.
                    double st = Math.random() * total;
                    int keepChecking = 0;
                    for (int i = 0; i < XmlElement.getWeights(el).size(); i++) {
                        keepChecking += (Integer) XmlElement.getWeights(el).get(i);
                        if (keepChecking >= st) {
                            weight = i;
                            break;
                        }
                    }
                }
            }
            // A chosen index beyond the names list returns null, for example when there are more
            // weights than names.
            if (XmlElement.getNames(el).size() > weight) {
                String ff = (String) XmlElement.getNames(el).get(weight);
                // Only the first non-null reader is searched, the same rule as getAdsByKey.
                for (int i = 0; i < values.size(); i++) {
                    if (values.get(i) != null) {
                        return values.get(i).findItemByName(ff);
                    }
                }
            }
        }
        return null;
    }
}
