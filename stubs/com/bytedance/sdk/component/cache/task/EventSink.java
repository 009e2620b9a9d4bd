// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.task.EventSink: only the members its callers use.
package com.bytedance.sdk.component.cache.task;

public interface EventSink {
    void enqueue(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2, java.util.Map<java.lang.String, java.lang.String> a3, org.json.JSONObject a4);
    void flush(java.lang.String a0);
}
