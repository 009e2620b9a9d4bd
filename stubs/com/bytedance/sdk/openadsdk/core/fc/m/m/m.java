// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.m.m.m: the download click's dialog loader, told the
// dialog state; the SDK's dialog is not here. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.m.m;

public class m {
    private int state;
    public m() { }
    public void vf(int state) { this.state = state; }
}
