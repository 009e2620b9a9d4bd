// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.stats.api;

public class CachePolicy {
    public CachePolicy() { }
    public boolean isEnabled() { return false; }
    public com.bytedance.sdk.component.stats.api.AdRequestConfig getConfig() { return null; }
    public <T> T getIdentifier() { return null; }
    public java.util.concurrent.Executor getDefaultExecutor() { return null; }
    public <T> T getPriorityExecutor() { return null; }
    public void onRequestDone() { }
    public <T> T describe(java.lang.Object a0) { return null; }
}
