// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.monitor.LoadResultReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.monitor;

public class LoadResultReporter {
    public LoadResultReporter() { }
    public static void reportLoadResult(long a0, java.lang.String a1, java.lang.String a2) { }
}
