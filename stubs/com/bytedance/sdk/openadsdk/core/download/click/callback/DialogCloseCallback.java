// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.callback.DialogCloseCallback: told
// once a download dialog is closed. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click.callback;

public interface DialogCloseCallback {
    void onClosed();
}
