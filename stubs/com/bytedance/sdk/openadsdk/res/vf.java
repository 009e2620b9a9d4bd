// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class vf {
    public vf() { }
    public vf(int a0) { }
    public void vf(int a0) { }
    public void vf(float a0) { }
    public void addState(android.graphics.drawable.Drawable a0) { }
}
