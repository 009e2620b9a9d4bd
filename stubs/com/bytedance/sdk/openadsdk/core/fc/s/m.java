// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.s.m: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.s;

public class m {
    public m() { }
    public <T> T m() { return null; }
    public <T> T cy() { return null; }
}
