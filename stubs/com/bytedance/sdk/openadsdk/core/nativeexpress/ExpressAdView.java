// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressAdView {
    public ExpressAdView() { }
    public void setOptionValue(int a0) { }
}
