// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.plugin.adapter.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.plugin.adapter;

public class ListenerConverter {
    public ListenerConverter() { }
    public ListenerConverter(java.lang.Object a0) { }
}
