// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.model.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class CacheEvent {
    public boolean getPayload() { return false; }
    public <T> T getKey() { return null; }
    public void reportSingle(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { }
    public int getReportType() { return 0; }
    public int getCacheState() { return 0; }
    public int getEventLevel() { return 0; }
}
