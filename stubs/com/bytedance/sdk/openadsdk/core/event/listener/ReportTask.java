// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.listener.ReportTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event.listener;

public class ReportTask {
    public ReportTask() { }
}
