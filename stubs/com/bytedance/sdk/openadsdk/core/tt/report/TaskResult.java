// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.report.TaskResult: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.report;

public interface TaskResult {
    org.json.JSONObject toJson();
}
