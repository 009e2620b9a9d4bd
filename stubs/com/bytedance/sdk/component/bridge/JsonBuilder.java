// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.JsonBuilder: builds a JSON object's text.
package com.bytedance.sdk.component.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public static JsonBuilder create() { return new JsonBuilder(); }

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public String build() { return json.toString(); }
}
