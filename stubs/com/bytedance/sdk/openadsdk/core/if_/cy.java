// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.if_.cy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.if_;

public class cy {
    private static final cy sInstance = new cy();
    public cy() { }
    public static com.bytedance.sdk.openadsdk.core.if_.cy vf() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.if_.cy s() { return this; }
    public com.bytedance.sdk.component.fetch.m m() { return null; }
}
