// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.vf.m: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.vf;

public class m {
    public m() { }
    public void vf(int a0) { }
}
