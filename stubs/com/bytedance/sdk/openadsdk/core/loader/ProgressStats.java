// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.loader.ProgressStats: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader;

public class ProgressStats {
    public ProgressStats() { }
    public static <T> T recordProgress(java.lang.String a0, int a1, int a2) { return null; }
}
