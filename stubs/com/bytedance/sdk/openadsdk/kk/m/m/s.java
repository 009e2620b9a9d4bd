// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.m.m.s: only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.m.m;

public class s {
    public s() { }
    public <T> T qv() { return null; }
}
