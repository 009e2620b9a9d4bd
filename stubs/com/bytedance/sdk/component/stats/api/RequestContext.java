// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.stats.api;

public class RequestContext extends com.bytedance.sdk.component.stats.api.CachePolicy {
    public RequestContext() { }
    public void forceLog(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
    public <T> T getMode() { return null; }
    public android.content.Context getContext() { return null; }
    public void logWarn(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
    public void reportEventList(java.util.List a0) { }
    public com.bytedance.sdk.component.stats.api.RequestContext getPolicy() { return this; }
    public java.lang.String extractDetail(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { return ""; }
    public <T> T extractUrl(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { return null; }
    public <T> T getBatchHandler() { return null; }
    public <T> T getUriResolver() { return null; }
    public org.json.JSONObject getExtraConfig() { return null; }
    public <T> T extractInnerMessage(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { return null; }
    public android.content.ContentResolver getContentResolver() { return null; }
}
