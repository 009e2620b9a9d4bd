// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.report.JsonEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.report;

public interface JsonEvent {
    default void fillJson(org.json.JSONObject a0) { }
    default void toJson(org.json.JSONObject a0) { }
}
