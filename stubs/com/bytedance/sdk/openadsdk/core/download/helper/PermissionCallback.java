// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.PermissionCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class PermissionCallback {
    public PermissionCallback() { }
    public void onGranted() { }
    public void onDenied(java.lang.String a0) { }
}
