// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.frequency.FrequencyChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.frequency;

public class FrequencyChecker {
    private static final FrequencyChecker sInstance = new FrequencyChecker();
    public FrequencyChecker() { }
    public static com.bytedance.sdk.openadsdk.core.frequency.FrequencyChecker getInstance() { return sInstance; }
    public boolean isLimited(java.lang.String a0) { return false; }
    public boolean hasLimit() { return false; }
    public java.lang.String getLimitInfo() { return ""; }
}
