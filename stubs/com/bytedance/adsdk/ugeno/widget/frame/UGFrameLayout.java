// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout: the frame widget's view;
// only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout extends android.widget.FrameLayout {
    private com.bytedance.adsdk.ugeno.config.BaseWidget widget;
    public UGFrameLayout(android.content.Context context) { super(context); }
    public void setWidget(com.bytedance.adsdk.ugeno.config.BaseWidget widget) { this.widget = widget; }
}
