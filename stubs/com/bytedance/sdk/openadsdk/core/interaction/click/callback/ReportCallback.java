// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.callback.ReportCallback: the
// dialog loader's callback (download.click.callback.ReportCallback) under the name the ad loader uses: a confirmed dialog
// makes the load ready; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click.callback;

public class ReportCallback extends com.bytedance.sdk.openadsdk.core.download.click.callback.ReportCallback {
    public ReportCallback() { }
    @Override
    public void onConfirm() { onReady(); }
    public void onReady() { }
    public void onComplete() { }
}
