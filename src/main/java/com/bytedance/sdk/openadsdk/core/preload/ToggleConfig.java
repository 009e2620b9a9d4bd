/*
 * Parses a JSON object into a version and a map of boolean switches keyed by the names in one
 * nested object, which ReportPair.filterByToggles consults by slot id. It returns null when the
 * input or the nested object is missing. optBoolean converts Boolean values and the strings "true"
 * or "false"; any other value, including a number such as 1, becomes false.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import ad.text.codec.common.util.Decoder;

import com.strings.runtime.codec.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ToggleConfig {

    public int version;

    public Map<String, Boolean> switches;

    public static ToggleConfig fromJson(JSONObject json) {

        ToggleConfig resultConfig;
        Map<String, Boolean> switches;

        if (json == null) {
            return null;
        }

        int version = json.optInt(StringDecoder.decode(new byte[]{}, 236));
        JSONObject switchesObject = json.optJSONObject(Decoder.decode(new byte[]{}, 243));

        if (switchesObject == null) {
            return null;
        }

        Iterator<String> keys = switchesObject.keys();
        switches = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            boolean value = switchesObject.optBoolean(key);
            switches.put(key, value);
        }

        resultConfig = new ToggleConfig();
        resultConfig.switches = switches;
        resultConfig.version = version;

        return resultConfig;
    }
}
