// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.touch.BaseTracker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.touch;

public class BaseTracker {
    public com.bytedance.sdk.openadsdk.core.ugeno.touch.BaseTracker adInfo;
    public java.lang.Object eventTag;
    public java.lang.Object frames;
    public com.bytedance.sdk.openadsdk.core.ugeno.touch.BaseTracker widget;
    public BaseTracker() { }
    public void release() { }
    public void fillParams(org.json.JSONObject a0) { }
    public int getTotalCount() { return 0; }
}
