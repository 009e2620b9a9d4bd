// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.adapter.listener.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.adapter.listener;

public class ListenerConverter {
    public ListenerConverter() { }
    public static boolean isValidAppId(int a0) { return false; }
}
