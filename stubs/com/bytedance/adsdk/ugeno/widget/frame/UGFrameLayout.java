// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout: the frame widget's view;
// only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout extends android.widget.FrameLayout {
    public UGFrameLayout(android.content.Context context) { super(context); }
}
