// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.http.EventUploader: only the members its callers use.
package com.bytedance.sdk.component.stats.api.http;

public interface EventUploader<P0> {
    com.bytedance.sdk.component.dispatch.handler.ResponseInfo request(java.util.List<com.bytedance.sdk.component.stats.api.CacheEvent> a0);
    com.bytedance.sdk.component.dispatch.handler.ResponseInfo send(org.json.JSONObject a0);
}
