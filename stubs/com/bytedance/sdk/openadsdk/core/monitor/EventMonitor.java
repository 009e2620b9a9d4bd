// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.monitor.EventMonitor: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.monitor;

public class EventMonitor {
    public EventMonitor() { }
}
