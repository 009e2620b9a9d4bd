// Stand-in for the bundled ad SDK class com.bytedance.android.metrics.LiveMetricsBuilder: only the members its callers use.
package com.bytedance.android.metrics;

public class LiveMetricsBuilder {
    public LiveMetricsBuilder() { }
    public <T> T roomId(long a0) { return null; }
    public <T> T build() { return null; }
}
