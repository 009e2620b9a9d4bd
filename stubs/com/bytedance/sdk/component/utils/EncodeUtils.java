// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.EncodeUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class EncodeUtils {
    // No key is held here: the text is stored as it is.
    public static java.lang.String encode(java.lang.String a0) { return a0; }
    public static java.lang.String decode(java.lang.String a0) { return a0; }
    public static java.lang.String decodeString(java.lang.String a0) { return a0; }
    public static org.json.JSONObject parseJsonObject(java.lang.String a0) { return null; }
    public static <T> T encode(org.json.JSONObject a0) { return null; }
    public static java.lang.String encodeString(java.lang.String a0) { return a0; }
    public static java.lang.String hash(java.lang.String a0) { return ""; }
    public static java.lang.String decode(java.lang.Object a0) { return ""; }
}
