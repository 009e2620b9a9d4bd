// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.callback.ConfirmListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.callback;

public class ConfirmListener {
    public ConfirmListener() { }
    public void onConfirm() { }
}
