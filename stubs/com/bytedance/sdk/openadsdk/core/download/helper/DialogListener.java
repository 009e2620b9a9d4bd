// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogListener {
    public DialogListener() { }
    public void onShow(android.content.DialogInterface a0) { }
    public void onClick(android.content.DialogInterface a0) { }
    public void onDismiss(android.content.DialogInterface a0) { }
}
