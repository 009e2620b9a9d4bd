// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.JsonUtils: only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class JsonUtils {
    public static <T> T toJsonObject(java.lang.String a0, org.json.JSONObject a1) { return null; }
    public static void appendAll(org.json.JSONArray a0, org.json.JSONArray a1) { }
    public static void merge(org.json.JSONObject a0, org.json.JSONObject a1) { }
}
