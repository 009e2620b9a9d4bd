// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.config.EventConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.config;

public class EventConfig {
    public EventConfig() { }
    public <T> T submit(com.bytedance.sdk.openadsdk.executor.task.RequestTask a0, java.lang.String a1, boolean a2) { return null; }
    public <T> T sendReport(com.bytedance.sdk.openadsdk.tasks.base.RequestTask a0, java.lang.String a1, boolean a2) { return null; }
}
