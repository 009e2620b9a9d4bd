// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.image.ImageWidget: only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class ImageWidget {
    public java.lang.String children;
    public java.lang.Object view;
    public ImageWidget(android.content.Context a0) { }
    public void bindView() { }
    public java.lang.String applyTransforms() { return ""; }
    public void setAttribute(java.lang.String a0, java.lang.String a1) { }
}
