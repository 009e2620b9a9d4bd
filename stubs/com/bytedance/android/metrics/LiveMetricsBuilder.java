// Stand-in for the bundled ad SDK class com.bytedance.android.metrics.LiveMetricsBuilder: a live room's event parameters
// gathered under their names; only the members its callers use.
package com.bytedance.android.metrics;

public class LiveMetricsBuilder {
    private final java.util.Map<String, Object> params = new java.util.HashMap<>();
    public LiveMetricsBuilder() { }
    public LiveMetricsBuilder roomId(long a0) { params.put("roomId", a0); return this; }
    public LiveMetricsBuilder anchorId(String a0) { params.put("anchorId", a0); return this; }
    public LiveMetricsBuilder requestId(String a0) { params.put("requestId", a0); return this; }
    public LiveMetricsBuilder enterFromMerge(Object a0) { params.put("enterFromMerge", a0); return this; }
    public LiveMetricsBuilder enterMethod(Object a0) { params.put("enterMethod", a0); return this; }
    public LiveMetricsBuilder actionType(int a0) { params.put("actionType", a0); return this; }
    public LiveMetricsBuilder duration(long a0) { params.put("duration", a0); return this; }
    public java.util.Map<String, Object> build() { return params; }
}
