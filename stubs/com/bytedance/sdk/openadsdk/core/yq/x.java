// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.yq.x: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.yq;

public class x {
    private static final x sInstance = new x();
    public x() { }
    public static com.bytedance.sdk.openadsdk.core.yq.x vf() { return sInstance; }
}
