// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTAppContextHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAppContextHolder {
    public TTAppContextHolder() { }
    public static android.content.Context getContext() { return null; }
}
