// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogListener {
    public void vf(int a0, android.content.Context a1, com.ss.android.vf.vf.m.m a2, java.lang.String a3, android.graphics.drawable.Drawable a4, int a5) { }
    public DialogListener() { }
    public void onShow(android.content.DialogInterface a0) { }
    public void onClick(android.content.DialogInterface a0) { }
    public void onDismiss(android.content.DialogInterface a0) { }
}
