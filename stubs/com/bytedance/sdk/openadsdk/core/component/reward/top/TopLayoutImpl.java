// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutImpl extends android.widget.FrameLayout {
    public TopLayoutImpl() { super((android.content.Context) null); }
    public TopLayoutImpl(java.lang.Object a0) { super((android.content.Context) null); }
}
