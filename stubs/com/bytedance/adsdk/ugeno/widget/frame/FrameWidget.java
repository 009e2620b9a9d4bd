// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.frame.FrameWidget: only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

public class FrameWidget {
    public org.json.JSONObject data;
    public FrameWidget(android.content.Context a0) { }
    public void applyAttributes() { }
    public void setAttribute(java.lang.String a0, java.lang.String a1) { }
}
