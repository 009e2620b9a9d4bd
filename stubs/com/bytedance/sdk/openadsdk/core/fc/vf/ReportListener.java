// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.vf.ReportListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.vf;

public class ReportListener {
    public ReportListener() { }
}
