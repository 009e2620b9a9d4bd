// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.ValueReader: only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

public class ValueReader {
    private static final ValueReader sInstance = new ValueReader();
    public ValueReader() { }
    public static com.bytedance.sdk.openadsdk.values.ValueReader wrap(java.lang.Object a0) { return sInstance; }
    public <T> T booleanValue(int a0) { return null; }
}
