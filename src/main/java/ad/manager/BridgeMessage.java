/*
 * Holds one message's fields. The id, title, url and type fields are public and set by the
 * constructor, while name, data, value and code are filled in later by update. toJson packs all
 * eight fields into one JSON string whose keys come from decoder calls.
 */
package ad.manager;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    private String data;
    private String name;
    public String id;
    public String title;
    private String value;
    public String url;
    public String type;
    private int code;

    public BridgeMessage(String id, String title, String url, String type) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Overwrites the four mutable fields together, so only the latest call shows up in toJson.
     */
    public void update(String name,String data,String value,int code) {
        this.name = name;
        this.data = data;
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new JSONObject on each call, with code as an int and the rest as strings; org.json
     * drops a key whose value is null, so unset fields are left out.
     */
    public String toJson() {
        JSONObject message = new JSONObject();
        try {
            message.put(com.base.text.codec.StringDecoder.decode(new byte[]{}, 219), code);
            message.put(ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 152), name);
            message.put(com.base.text.codec.StringDecoder.decode(new byte[]{}, 87), data);
            message.put(com.base.text.codec.StringDecoder.decode(new byte[]{}, 249), value);
            message.put(com.base.text.codec.StringDecoder.decode(new byte[]{}, 45), id);
            message.put(com.base.text.codec.StringDecoder.decode(new byte[]{}, 204), title);
            message.put(com.base.text.codec.StringDecoder.decode(new byte[]{}, 198), url);
            message.put(ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 238), type);
            return message.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException, so callers get an empty string instead of
        // null.
        return "";
    }
}
