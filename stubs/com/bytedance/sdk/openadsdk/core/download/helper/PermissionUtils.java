// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.PermissionUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class PermissionUtils {
    public PermissionUtils() { }
    public static void requestPermissions(android.app.Activity a0, java.lang.String[] a1, com.bytedance.sdk.openadsdk.core.download.helper.PermissionCallback a2) { }
    public static boolean hasPermission(android.content.Context a0, java.lang.String a1) { return false; }
}
