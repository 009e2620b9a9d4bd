// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.StatsDispatcher: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.stats;

public class StatsDispatcher {
    private static final StatsDispatcher sInstance = new StatsDispatcher();
    public StatsDispatcher() { }
    public static com.bytedance.sdk.openadsdk.core.stats.StatsDispatcher getInstance() { return sInstance; }
    public <T> T requestWithCallback(com.bytedance.sdk.openadsdk.task.base.RequestTask a0, java.lang.String a1) { return null; }
}
