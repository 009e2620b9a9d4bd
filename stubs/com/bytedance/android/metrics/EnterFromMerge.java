// Stand-in for the bundled ad SDK class com.bytedance.android.metrics.EnterFromMerge: only the members its callers use.
package com.bytedance.android.metrics;

public class EnterFromMerge {
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_DRAW;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_EXCITATION;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_FEED;
    public static com.bytedance.android.metrics.EnterFromMerge AD_UNION_INSERT;
    public static com.bytedance.android.metrics.EnterFromMerge NO_VALUE;
    public <T> T lowerName() { return null; }
}
