// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class RequestContext extends com.bytedance.sdk.component.eventlog.api.RequestContext {
    public RequestContext() { }
    public <T> T mergeSingleResult(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { return null; }
    public boolean isMultiProcess() { return false; }
    public void setCallback(java.lang.Object a0) { }
    public void setEnabled(boolean a0) { }
    public void reportSession(com.bytedance.sdk.component.stats.api.RequestContext a0) { }
    public void reportEvent(com.bytedance.sdk.component.stats.api.RequestContext a0) { }
    public void logWarn(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
    public void logInfo(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
    public com.bytedance.sdk.component.event.api.CacheRecord getRecord() { return null; }
}
