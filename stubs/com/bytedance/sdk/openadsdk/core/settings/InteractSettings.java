// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.InteractSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class InteractSettings {
    public InteractSettings() { }
    public static boolean isVersionSupported() { return false; }
    public static java.lang.String getSizeText(java.lang.Object a0) { return ""; }
}
