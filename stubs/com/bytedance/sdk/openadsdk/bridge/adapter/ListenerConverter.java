// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.adapter.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.adapter;

public class ListenerConverter {
    public ListenerConverter() { }
    public static <T> T convert(com.bytedance.sdk.openadsdk.core.interaction.report.ReportTask a0) { return null; }
    public static <T> T convert(com.bytedance.sdk.openadsdk.core.interaction.report.RequestInfo a0) { return null; }
}
