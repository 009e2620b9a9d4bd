// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.image.ImageWidget: the template engine's image widget
// (a widget of the first-commit BaseWidget); only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class ImageWidget extends com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> {
    public java.lang.String children;
    public java.lang.Object view;
    public ImageWidget(android.content.Context a0) { super(a0); }
    public void setImage(android.graphics.drawable.Drawable image) {
        if (view instanceof android.widget.ImageView) ((android.widget.ImageView) view).setImageDrawable(image);
    }
    public void bindView() { }
    public java.lang.String applyTransforms() { return ""; }
    public void setAttribute(java.lang.String a0, java.lang.String a1) { }
}
