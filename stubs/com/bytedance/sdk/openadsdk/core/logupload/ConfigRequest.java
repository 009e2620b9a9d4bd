// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.ConfigRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class ConfigRequest extends com.bytedance.sdk.component.eventlog.api.task.TaskFactory {
    public ConfigRequest() { }
    public ConfigRequest(com.bytedance.sdk.openadsdk.core.manager.AdManager a0) { }
}
