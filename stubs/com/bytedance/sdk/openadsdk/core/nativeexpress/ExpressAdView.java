// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressAdView {
    public ExpressAdView() { }
    public void setOptionValue(int a0) { }
    public com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState getPlaybackState() { return null; }
}
