// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AppEnvironment: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AppEnvironment {
    public AppEnvironment() { }
    public static <T> T getAppParam() { return null; }
    public static <T> T getVersionParam() { return null; }
    public static <T> T getChannelParam() { return null; }
    public static <T> T getDeviceParam() { return null; }
    public static <T> T getUserParam() { return null; }
}
