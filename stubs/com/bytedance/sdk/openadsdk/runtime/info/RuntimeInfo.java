// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.runtime.info.RuntimeInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.runtime.info;

public class RuntimeInfo {
    public RuntimeInfo() { }
    // The runtime code: the platform API level.
    public static int getCode() { return android.os.Build.VERSION.SDK_INT; }
}
