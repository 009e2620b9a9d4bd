// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.callback.ReportCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.callback;

public class ReportCallback {
    public ReportCallback() { }
    public void onConfirm() { }
}
