// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.api.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.cache.api;

public class RequestContext {
    public RequestContext() { }
    public RequestContext(android.content.Context a0) { }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.component.cache.api.CachePolicy getPolicy() { return null; }
    public boolean canReport(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { return false; }
    public void logWarn(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
    public <T> T getPrimaryLimit() { return null; }
    public <T> T getMemoryLimit() { return null; }
    public <T> T getDefaultLimit() { return null; }
    public <T> T getQueryLimit() { return null; }
    public <T> T getExtraLimit() { return null; }
}
