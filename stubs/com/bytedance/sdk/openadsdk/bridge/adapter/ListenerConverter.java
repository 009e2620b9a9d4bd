// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.adapter.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.adapter;

// A listener is handed on as it is (no plug-in bridge here).
public class ListenerConverter {
    public ListenerConverter() { }
    public static Object convert(com.bytedance.sdk.openadsdk.core.interaction.report.ReportTask a0) { return a0; }
    public static Object convert(com.bytedance.sdk.openadsdk.core.interaction.report.RequestInfo a0) { return a0; }
}
