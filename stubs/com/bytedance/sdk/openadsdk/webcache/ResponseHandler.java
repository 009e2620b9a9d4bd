// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.ResponseHandler: the web cache's answer to a
// cache event's handleResponse; it takes the event's extra values (the event's flag is not passed on).
package com.bytedance.sdk.openadsdk.webcache;

public abstract class ResponseHandler implements com.bytedance.sdk.openadsdk.preload.cache.WebEvent.ResultCallback {
    public abstract void onResult(java.util.Map<java.lang.String, java.lang.Object> extra);

    @Override
    public void onResult(boolean success, java.util.Map<java.lang.String, java.lang.Object> extra) {
        onResult(extra);
    }
}
