// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class tt_2 {
    public tt_2() { }
    public static <T> T m() { return null; }
}
