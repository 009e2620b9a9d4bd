// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogHelper: only the members its callers use.
// Shows the download dialog as a plain AlertDialog; a context that is no Activity shows none.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogHelper {
    public DialogHelper() { }
    public static android.app.AlertDialog showDialog(android.app.Activity a0, boolean a1, com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback a2) {
        if (a0 == null || a2 == null || a0.isFinishing()) return null;
        final DialogListener listener = a2.listener;
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(a0)
                .setTitle(a2.title).setMessage(a2.message).setCancelable(a2.cancelable)
                .setPositiveButton(a2.positiveText, (d, w) -> { if (listener != null) listener.onClick(d); })
                .setNegativeButton(a2.negativeText, (d, w) -> d.dismiss())
                .create();
        if (listener != null) {
            dialog.setOnShowListener(listener::onShow);
            dialog.setOnDismissListener(listener::onDismiss);
        }
        dialog.show();
        return dialog;
    }
    public static void showDialogAsync(java.lang.ref.WeakReference<android.content.Context> a0, boolean a1, com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback a2) {
        android.content.Context context = a0 == null ? null : a0.get();
        if (context instanceof android.app.Activity) showDialog((android.app.Activity) context, a1, a2);
    }
}
