// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public interface DialogListener {
    void onShow(android.content.DialogInterface a0);
    void onClick(android.content.DialogInterface a0);
    void onDismiss(android.content.DialogInterface a0);
}
