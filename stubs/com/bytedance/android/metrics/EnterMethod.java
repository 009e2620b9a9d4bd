// Stand-in for the bundled ad SDK class com.bytedance.android.metrics.EnterMethod: only the members its callers use.
package com.bytedance.android.metrics;

public class EnterMethod {
    public static com.bytedance.android.metrics.EnterMethod LIVE_CARD;
    public static com.bytedance.android.metrics.EnterMethod LIVE_CELL;
    public static com.bytedance.android.metrics.EnterMethod NO_VALUE;
    public <T> T lowerName() { return null; }
}
