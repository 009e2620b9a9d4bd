// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bj.vf.cy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bj.vf;

public class cy {
    private static final cy sInstance = new cy();
    public cy() { }
    public static com.bytedance.sdk.openadsdk.core.bj.vf.cy vf() { return sInstance; }
}
