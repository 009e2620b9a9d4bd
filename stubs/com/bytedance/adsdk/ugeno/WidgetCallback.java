// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.WidgetCallback: only the members its callers use.
package com.bytedance.adsdk.ugeno;

public interface WidgetCallback {
    void onEvent(com.bytedance.adsdk.ugeno.animation.LayoutNode a0);
    int[] onMeasure(int a0, int a1);
    void onDetached();
    void onAttached();
    void onPaddingChanged(int a0, int a1, int a2, int a3);
    void drawAnimation(android.graphics.Canvas a0, com.bytedance.adsdk.ugeno.animation.RippleParams a1);
    void onDraw(android.graphics.Canvas a0);
    void onLayout(int a0, int a1, int a2, int a3);
    void onStart();
    void onStop();
    void setSelected(boolean a0);
}
