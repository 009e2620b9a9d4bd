// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.env.system.SystemInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.env.system;

public class SystemInfo {
    public SystemInfo() { }
    // The default thread limit: the number of processors.
    public static int getDefaultLimit() { return Runtime.getRuntime().availableProcessors(); }
}
