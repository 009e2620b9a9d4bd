// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.deeplink.callback.ReportCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event.deeplink.callback;

public class ReportCallback {
    public ReportCallback() { }
    public void onReport() { }
}
