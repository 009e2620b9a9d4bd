// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.report.StartReport: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.report;

public class StartReport {
    public StartReport() { }
    public void setCacheSize(long a0) { }
    public void setRewardCached(boolean a0) { }
}
