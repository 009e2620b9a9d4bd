// Stand-in for the bundled ad SDK class com.bytedance.android.metrics.LiveMetrics: only the members its callers use.
package com.bytedance.android.metrics;

public class LiveMetrics {
    public static org.json.JSONObject filterParam(java.lang.Object a0, java.util.Map a1) { return null; }
}
