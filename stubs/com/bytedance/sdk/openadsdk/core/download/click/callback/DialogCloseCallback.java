// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.callback.DialogCloseCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.callback;

public class DialogCloseCallback {
    public DialogCloseCallback() { }
    public void onClosed() { }
}
