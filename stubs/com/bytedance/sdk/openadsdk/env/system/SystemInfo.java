// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.env.system.SystemInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.env.system;

public class SystemInfo {
    public SystemInfo() { }
    public static <T> T getDefaultLimit() { return null; }
}
