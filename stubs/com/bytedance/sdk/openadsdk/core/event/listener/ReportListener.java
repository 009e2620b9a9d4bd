// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.listener.ReportListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event.listener;

public class ReportListener {
    public ReportListener() { }
    public java.util.Map<java.lang.String, java.lang.Object> process(java.util.Map<java.lang.String, java.lang.Object> a0) { return new java.util.HashMap<>(); }
}
