// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTAppContextHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAppContextHolder {
    private static final TTAppContextHolder sInstance = new TTAppContextHolder();
    public TTAppContextHolder() { }
    public static com.bytedance.sdk.openadsdk.TTAppContextHolder getContext() { return sInstance; }
}
