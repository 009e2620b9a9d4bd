// Stand-in for the ad SDK's JSON helper under its shrunk name (the converters in core/b/a call it so): JsonUtils' puts.
package com.kwad.sdk.utils;

import org.json.JSONObject;

public class z {
    public static void putValue(JSONObject json, String key, int value) { JsonUtils.putValue(json, key, value); }
    public static void putValue(JSONObject json, String key, long value) { JsonUtils.putValue(json, key, value); }
    public static void putValue(JSONObject json, String key, double value) { JsonUtils.putValue(json, key, value); }
    public static void putValue(JSONObject json, String key, boolean value) { JsonUtils.putValue(json, key, value); }
    public static void putValue(JSONObject json, String key, Object value) { JsonUtils.putValue(json, key, value); }
}
