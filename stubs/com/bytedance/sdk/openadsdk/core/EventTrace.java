// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.EventTrace: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class EventTrace {
    public EventTrace() { }
    public static <T> T create(java.lang.String a0) { return null; }
    public void record(java.lang.String a0) { }
    public void recordDuration(java.lang.String a0, long a1) { }
}
