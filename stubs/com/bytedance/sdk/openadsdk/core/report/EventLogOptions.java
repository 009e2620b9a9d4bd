// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.EventLogOptions: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class EventLogOptions {
    public EventLogOptions() { }
}
