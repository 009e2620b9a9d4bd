// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.PermissionCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public interface PermissionCallback {
    void onGranted();
    void onDenied(java.lang.String a0);
}
