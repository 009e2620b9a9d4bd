// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.CoreContext: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CoreContext {
    private static final CoreContext sInstance = new CoreContext();
    public CoreContext() { }
    public static <T> T getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.CoreContext getSettings() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry getAdConfig(java.lang.String a0) { return null; }
}
