// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.SettingsFlagHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class SettingsFlagHelper {
    public SettingsFlagHelper() { }
    public static boolean isFeatureEnabled(java.lang.String a0, double a1) { return false; }
}
