// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.model.JsonSource: where a logged event (CacheItem)
// gets its body when it was made without one, and its creation time and sequence number, by which the worker orders
// events of one level (com.bytedance.sdk.openadsdk.core.report.EventRecord implements it). Its callers also name these
// loadJson, getInitTime and getExecutionSerial.
package com.bytedance.sdk.component.model;

import org.json.JSONObject;

public interface JsonSource {
    long getSequence();
    long getCreateTime();
    JSONObject toJson(String key);

    default JSONObject loadJson(String key) { return toJson(key); }
    default long getInitTime() { return getCreateTime(); }
    default long getExecutionSerial() { return getSequence(); }
}
