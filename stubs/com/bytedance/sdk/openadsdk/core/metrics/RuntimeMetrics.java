// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.metrics.RuntimeMetrics: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.metrics;

public class RuntimeMetrics {
    public RuntimeMetrics() { }
    public static <T> T current() { return null; }
}
