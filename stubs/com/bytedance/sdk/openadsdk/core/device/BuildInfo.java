// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.BuildInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class BuildInfo {
    public static java.lang.Object version;
    public BuildInfo() { }
    public static void load() { }
}
