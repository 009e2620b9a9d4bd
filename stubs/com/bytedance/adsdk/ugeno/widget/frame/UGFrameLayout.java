// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout: only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout extends android.view.View {
    public UGFrameLayout() { super((android.content.Context) null); }
    public UGFrameLayout(android.content.Context a0) { super(a0); }
}
