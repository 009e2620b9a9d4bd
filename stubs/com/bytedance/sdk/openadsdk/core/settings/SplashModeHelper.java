// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SplashModeHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SplashModeHelper {
    public SplashModeHelper() { }
    public static int getSplashMode(java.lang.Object a0) { return 0; }
}
