// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.b: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class b {
    public b() { }
    // The plug-in engine is not had here: it is never ready.
    public static boolean m() { return false; }
}
