// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogHelper {
    public DialogHelper() { }
    public static android.app.AlertDialog showDialog(android.app.Activity a0, boolean a1, com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback a2) { return null; }
    public static void showDialogAsync(java.lang.ref.WeakReference a0, boolean a1, com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback a2) { }
}
