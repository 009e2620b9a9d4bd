// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.s: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class s {
    public static com.bytedance.sdk.openadsdk.core.report.s vf;
    public s() { }
    public boolean contains(java.lang.String a0) { return false; }
}
