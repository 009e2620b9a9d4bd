// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.ReportCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class ReportCallback {
    public ReportCallback() { }
    public <T> T uploadFile(byte[] a0) { return null; }
    public <T> T reportEvent(java.lang.String a0) { return null; }
}
