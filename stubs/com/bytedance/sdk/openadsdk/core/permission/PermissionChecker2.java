// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.permission.PermissionChecker2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionChecker2 {
    private static final PermissionChecker2 sInstance = new PermissionChecker2();
    public PermissionChecker2() { }
    public static com.bytedance.sdk.openadsdk.core.permission.PermissionChecker2 getInstance() { return sInstance; }
    public boolean hasPermission(android.content.Context a0, java.lang.String a1) { return false; }
    public boolean hasPermission(java.lang.Object a0, java.lang.String a1) { return false; }
}
