// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.info.TTAppInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.info;

public class TTAppInfo {
    public static int progress;
    public TTAppInfo() { }
}
