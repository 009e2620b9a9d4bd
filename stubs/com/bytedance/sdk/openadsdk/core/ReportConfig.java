// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ReportConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ReportConfig {
    private static final ReportConfig sInstance = new ReportConfig();
    public ReportConfig() { }
    public static com.bytedance.sdk.openadsdk.core.ReportConfig getInstance() { return sInstance; }
    public java.util.Map<java.lang.String, java.lang.String> getParams() { return new java.util.HashMap<>(); }
}
