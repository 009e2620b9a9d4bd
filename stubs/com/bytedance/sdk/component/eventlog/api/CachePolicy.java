// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class CachePolicy extends com.bytedance.sdk.component.event.api.CachePolicy {
    public CachePolicy() { }
    public <T> T getLogTag() { return null; }
    public boolean isLogEnabled() { return false; }
    public <T> T getFallbackExecutor() { return null; }
    public boolean isStatsEnabled() { return false; }
}
