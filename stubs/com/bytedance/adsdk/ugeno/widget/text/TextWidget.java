// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.text.TextWidget: only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.text;

public class TextWidget {
    public com.bytedance.adsdk.ugeno.widget.text.TextWidget context;
    public boolean isGradientBackground;
    public java.lang.Object normalBackgroundColor;
    public java.lang.Object normalGradient;
    public java.lang.Object normalTextColor;
    public java.lang.Object renderContext;
    public java.lang.Object view;
    public TextWidget(android.content.Context a0) { }
    public void onPress() { }
    public void applyGradient(com.bytedance.adsdk.ugeno.util.ValueParser.GradientInfo a0) { }
    public void applyBackgroundColor(int a0) { }
    public void onRelease() { }
    public void bindView() { }
    public void setAttribute(java.lang.String a0, java.lang.String a1) { }
    public void applyGradient(java.lang.Object a0) { }
    public void applyBackgroundColor(java.lang.Object a0) { }
    public <T> T getResources() { return null; }
}
