// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.monitor.EventMonitor: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.monitor;

public class EventMonitor {
    public EventMonitor() { }
    // A debug monitor of queued events; the SDK's tools hand one in, none here.
    public void onAdEvent(String tag, com.bytedance.sdk.component.model.CacheItem item) { }
}
