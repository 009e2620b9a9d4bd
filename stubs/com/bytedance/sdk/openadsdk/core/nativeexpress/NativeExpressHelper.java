// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressHelper {
    public NativeExpressHelper() { }
    public static <T> T resolveTag(java.lang.String a0) { return null; }
}
