// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressConfig extends org.json.JSONObject {
    public NativeExpressConfig() { }
    public static <T> T fromString(java.lang.Object a0) { return null; }
    public <T> T getTimeout(java.lang.String a0) { return null; }
    public <T> T getSecondaryTimeout(java.lang.String a0) { return null; }
    public static <T> T parse(java.lang.String a0) { return null; }
}
