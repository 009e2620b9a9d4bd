// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.DefaultSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class DefaultSettings {
    public static boolean defaultEnabled;
    public static java.lang.Object defaultKeyA;
    public static java.lang.Object defaultKeyB;
    public static java.lang.Object defaultKeyC;
    public static java.lang.Object defaultMode;
    public static long defaultTimeout;
    public DefaultSettings() { }
}
