// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.AdTypeResolver: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class AdTypeResolver {
    public AdTypeResolver() { }
    public static <T> T resolve(java.lang.String a0) { return null; }
}
