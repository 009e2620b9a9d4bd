// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report2.StackReportGate: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2;

public class StackReportGate {
    public StackReportGate() { }
    public static boolean isSampled(float a0, boolean a1) { return false; }
    public static boolean isEnabled() { return false; }
}
