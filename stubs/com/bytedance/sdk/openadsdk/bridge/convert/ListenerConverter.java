// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.convert.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.convert;

// A listener is handed on as it is (no plug-in bridge here).
public class ListenerConverter {
    public ListenerConverter() { }
    public static Object convert(com.bytedance.sdk.openadsdk.core.event.listener.ReportListener a0) { return a0; }
    public static Object convert(com.bytedance.sdk.openadsdk.core.event.listener.ReportTask a0) { return a0; }
}
