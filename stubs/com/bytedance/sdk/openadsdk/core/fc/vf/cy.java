// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.vf.cy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.vf;

public class cy {
    public void onItemClick() { }
    public cy() { }
}
