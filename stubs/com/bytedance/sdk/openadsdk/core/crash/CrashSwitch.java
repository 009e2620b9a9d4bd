// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.crash.CrashSwitch: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.crash;

public class CrashSwitch {
    public CrashSwitch() { }
    public static boolean isEnabled() { return false; }
}
