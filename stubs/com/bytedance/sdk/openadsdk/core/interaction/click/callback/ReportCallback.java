// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.callback.ReportCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click.callback;

public class ReportCallback {
    public ReportCallback() { }
    public void onReady() { }
    public void onComplete() { }
}
