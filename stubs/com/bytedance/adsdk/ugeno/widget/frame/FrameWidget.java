// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.frame.FrameWidget: the frame container widget
// over the tree's BaseFrameWidget, its view a frame layout; only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;

import com.bytedance.adsdk.ugeno.widget.base.BaseFrameWidget;

public class FrameWidget extends BaseFrameWidget {
    public org.json.JSONObject data;

    public FrameWidget(Context context) { super(context); }

    @Override
    public UGFrameLayout createView() { return new UGFrameLayout(context); }

    public void applyAttributes() { }
}
