// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.ConfigHolder: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public interface ConfigHolder {
    com.bytedance.sdk.component.event.api.CachePolicy getConfig();
    void sendEvent(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2, java.util.Map<java.lang.String, java.lang.String> a3, org.json.JSONObject a4);
    void submit(com.bytedance.sdk.component.event.api.CacheEvent a0);
    void setCallback(com.bytedance.sdk.component.event.api.CacheRecord a0);
    void setEnabled(boolean a0);
    void start();
    void stop();
    com.bytedance.sdk.component.event.api.RequestContext getSession();
    void report(java.lang.String a0);
    com.bytedance.sdk.component.event.api.Reporter getDelegate();
    default com.bytedance.sdk.component.event.api.ConfigHolder getReporter() { return null; }
    default <T> T getRequestContext() { return null; }
    default com.bytedance.sdk.component.eventlog.model.CachePolicy getPolicy() { return null; }
}
