// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.convert.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.convert;

public class ListenerConverter {
    public ListenerConverter() { }
    public static <T> T convert(com.bytedance.sdk.openadsdk.core.event.listener.ReportListener a0) { return null; }
    public static <T> T convert(com.bytedance.sdk.openadsdk.core.event.listener.ReportTask a0) { return null; }
}
