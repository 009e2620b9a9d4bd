// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.listener.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.listener;

public class ListenerConverter {
    public ListenerConverter() { }
    public static <T> T convert(com.bytedance.sdk.openadsdk.core.interaction.callback.ItemClickListener a0) { return null; }
}
