// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.yr: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class yr {
    public yr() { }
    public String zt() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.ff ew() { return null; }
    public <T> T xw() { return null; }
    public int pl() { return 0; }
    // The ad's video view id and render id (none in this stand-in).
    public int c() { return 0; }
    public String iq() { return null; }
    public boolean ka() { return false; }
    public String ic() { return null; }
    // Whether the ad has a video: this stand-in ad holds none.
    public static boolean s(yr ad) { return false; }
}
