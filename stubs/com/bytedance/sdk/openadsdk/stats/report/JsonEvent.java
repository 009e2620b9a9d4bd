// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.stats.report.JsonEvent: an event that writes its fields
// into a JSON object. The first commit's event classes write them under either name, so each name reaches the other's body.
package com.bytedance.sdk.openadsdk.stats.report;

public interface JsonEvent {
    default void fillJson(org.json.JSONObject a0) { }
    default void toJson(org.json.JSONObject a0) { fillJson(a0); }
}
