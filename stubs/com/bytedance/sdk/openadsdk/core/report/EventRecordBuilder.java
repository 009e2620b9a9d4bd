// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.EventRecordBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class EventRecordBuilder {
    public EventRecordBuilder() { }
}
