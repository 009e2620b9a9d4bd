// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.deeplink.callback.ReportCallback: the dialog
// loader's callback (download.click.callback.ReportCallback) under the name the deep-link reporter uses: a confirmed
// dialog makes it report; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event.deeplink.callback;

public class ReportCallback extends com.bytedance.sdk.openadsdk.core.download.click.callback.ReportCallback {
    public ReportCallback() { }
    @Override
    public void onConfirm() { onReport(); }
    public void onReport() { }
}
