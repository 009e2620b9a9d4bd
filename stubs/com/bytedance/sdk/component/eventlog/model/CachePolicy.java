// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.model.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.eventlog.model;

public class CachePolicy {
    public CachePolicy() { }
    public boolean isLogEnabled() { return false; }
    public boolean isHistoryEnabled() { return false; }
    public com.bytedance.sdk.component.eventlog.model.CachePolicy getConfig() { return this; }
    public boolean isStatsEnabled() { return false; }
    public <T> T getSummary() { return null; }
}
