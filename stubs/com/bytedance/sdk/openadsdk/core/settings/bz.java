// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.bz: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class bz {
    public bz() { }
    public static int x(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return 0; }
}
