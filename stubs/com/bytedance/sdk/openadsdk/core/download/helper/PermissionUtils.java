// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.PermissionUtils: only the members its callers use.
// Answers from the permissions the app holds; a missing one is asked for and reported denied.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class PermissionUtils {
    public PermissionUtils() { }
    public static void requestPermissions(android.app.Activity a0, java.lang.String[] a1, com.bytedance.sdk.openadsdk.core.download.helper.PermissionCallback a2) {
        if (a2 == null) return;
        for (java.lang.String permission : a1 == null ? new java.lang.String[0] : a1) {
            if (!hasPermission(a0, permission)) {
                if (a0 != null) a0.requestPermissions(a1, 0);
                a2.onDenied(permission);
                return;
            }
        }
        a2.onGranted();
    }
    public static boolean hasPermission(android.content.Context a0, java.lang.String a1) {
        return a0 != null && a1 != null && a0.checkSelfPermission(a1) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
