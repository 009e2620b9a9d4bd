// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.frequency.FrequencyTracker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.frequency;

public class FrequencyTracker {
    private static final FrequencyTracker sInstance = new FrequencyTracker();
    public FrequencyTracker() { }
    public static com.bytedance.sdk.openadsdk.core.frequency.FrequencyTracker getInstance() { return sInstance; }
    public boolean isLimited(java.lang.String a0) { return false; }
    public boolean hasLimit() { return false; }
    public java.lang.String getLimitInfo() { return ""; }
}
