// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.AdClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class AdClickHandler {
    public AdClickHandler() { }
    public static void handleClick(android.content.Context a0, java.lang.Object a1, boolean a2, java.lang.Object a3) { }
    public static void handleClick(java.lang.Object a0) { }
    public static <T> T showConfirmDialog(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, com.bytedance.sdk.openadsdk.core.device.AdClickHandler.DialogCallback a6) { return null; }
    public static void handleClick(com.bytedance.sdk.component.bridge.BridgeContext a0) { }
    public static void showDialog(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, com.bytedance.sdk.openadsdk.core.device.AdClickHandler.DialogCallback a6) { showConfirmDialog(a0, a1, a2, a3, a4, a5, a6); }
    public static void handleClick(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { }
    // The SDK's download dialog: a plain confirm dialog over an activity; its buttons answer the listener.
    public static void showDialog(android.content.Context context, java.lang.String source, java.lang.String payload, java.lang.String extra, DialogListener listener, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) {
        if (!(context instanceof android.app.Activity) || listener == null) return;
        new android.app.AlertDialog.Builder(context).setMessage(source)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onDialogBtnYes())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onDialogBtnNo())
                .setOnCancelListener(d -> listener.onDialogCancel()).show();
    }
    public static void showDialog(android.content.Context context, java.lang.String source, java.lang.String payload, java.lang.String extra, DialogListener listener, com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener renderListener, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) {
        showDialog(context, source, payload, extra, listener, ad);
    }
    public static void handleClick(android.content.Context a0) { }
    public static void handleClick(android.content.Context a0, java.lang.Object a1) { }
    // Opens an ad's click URL in a viewer, as a landing page would be opened.
    public static void openClickUrl(android.content.Context context, java.lang.String url) {
        if (context == null || url == null || url.isEmpty()) return;
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static class DialogCallback {
        public DialogCallback() { }
        public void onDialogBtnYes() { }
        public void onDialogBtnNo() { }
        public void onDialogCancel() { }
    }
    public static class DialogListener {
        public DialogListener() { }
        public void onDialogBtnYes() { }
        public void onDialogBtnNo() { }
        public void onDialogCancel() { }
    }
}
