// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.widget.TTProgressBar: only the members its callers use.
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar {
    public TTProgressBar() { }
    public TTProgressBar(android.content.Context a0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) { }
    public void setBackground(android.graphics.drawable.GradientDrawable a0) { }
    public void setPadding(int a0, int a1, int a2, int a3) { }
    public void setIndeterminateDrawable(android.graphics.drawable.Drawable a0) { }
}
