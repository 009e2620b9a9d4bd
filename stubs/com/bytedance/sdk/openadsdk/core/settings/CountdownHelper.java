// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.CountdownHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class CountdownHelper {
    public CountdownHelper() { }
    public static boolean isEnabled(java.lang.Object a0) { return false; }
}
