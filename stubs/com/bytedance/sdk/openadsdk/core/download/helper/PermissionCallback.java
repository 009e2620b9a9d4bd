// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.PermissionCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class PermissionCallback {
    public void vf(android.app.Activity a0, int a1, java.lang.String[] a2, int[] a3) { }
    public boolean vf(android.content.Context a0, java.lang.String a1) { return false; }
    public PermissionCallback() { }
    public void onGranted() { }
    public void onDenied(java.lang.String a0) { }
}
