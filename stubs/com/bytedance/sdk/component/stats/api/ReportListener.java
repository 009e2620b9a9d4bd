// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.ReportListener: only the members its callers use.
package com.bytedance.sdk.component.stats.api;

public class ReportListener {
    public ReportListener() { }
    public void onEvent(java.lang.String a0, java.lang.String a1) { }
}
