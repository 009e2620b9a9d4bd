// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.ei: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class ei {
    public ei() { }
    public <T> T m() { return null; }
}
