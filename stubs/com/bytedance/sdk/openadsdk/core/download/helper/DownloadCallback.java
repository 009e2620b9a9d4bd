// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DownloadCallback: only the members its callers use.
// DownloadHelper2 implements the first set; DownloadHelper calls five of them under other names (joined by shape): those
// answer through their partner.
package com.bytedance.sdk.openadsdk.core.download.helper;

public interface DownloadCallback {
    boolean isEnabled();
    void deleteFile(java.lang.String a0);
    void cacheAdInfo(org.json.JSONObject a0, java.lang.String a1);
    boolean saveDownloadRecord(com.ss.android.ad.download.model.DownloadModel a0, com.ss.android.socialbase.downloader.model.DownloadTaskInfo a1);
    com.bytedance.sdk.openadsdk.core.download.helper.DownloadResult getCallback();
    boolean shouldIntercept(com.ss.android.ad.download.model.DownloadModel a0, com.ss.android.socialbase.downloader.model.DownloadTaskInfo a1);
    org.json.JSONObject getDownloadConfig();
    java.lang.String getConfigString(boolean a0);
    void requestPermissions(android.app.Activity a0, java.lang.String[] a1, com.bytedance.sdk.openadsdk.core.download.helper.PermissionCallback a2);
    boolean hasPermission(android.content.Context a0, java.lang.String a1);
    void reportEvent(int a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2, com.bytedance.sdk.openadsdk.core.download.helper.ReportCallback a3);
    void uploadFile(java.lang.String a0, byte[] a1, java.lang.String a2, com.bytedance.sdk.openadsdk.core.download.helper.ReportCallback a3);
    android.app.AlertDialog showDialog(android.app.Activity a0, boolean a1, com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback a2);
    void showDialogAsync(java.lang.ref.WeakReference<android.content.Context> a0, boolean a1, com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback a2);
    boolean checkFile(java.lang.String a0);
    void startDownload(com.bytedance.sdk.openadsdk.core.download.helper.DownloadInfo a0, boolean a1);
    boolean recordDownloadInfo(com.ss.android.ad.download.model.DownloadModel a0);
    default void dispatch(org.json.JSONObject a0, java.lang.String a1) { cacheAdInfo(a0, a1); }
    default org.json.JSONObject getConfig() { return getDownloadConfig(); }
    default boolean isSupported() { return isEnabled(); }
    default void handleDownloadComplete(java.lang.String a0) { deleteFile(a0); }
}
