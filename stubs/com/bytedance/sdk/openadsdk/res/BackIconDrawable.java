// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.BackIconDrawable: only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class BackIconDrawable {
    public BackIconDrawable() { }
    public BackIconDrawable(int a0) { }
    public void setColor(int a0) { }
    public void setRadius(float a0) { }
    public void addState(android.graphics.drawable.Drawable a0) { }
}
