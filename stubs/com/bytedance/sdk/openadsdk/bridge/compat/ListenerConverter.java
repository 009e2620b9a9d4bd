// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.compat.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.compat;

public class ListenerConverter {
    public ListenerConverter() { }
    public static boolean needsWrap(int a0) { return false; }
}
