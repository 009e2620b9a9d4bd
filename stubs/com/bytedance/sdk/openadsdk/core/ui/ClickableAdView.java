// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ui.ClickableAdView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ui;

public class ClickableAdView {
    public ClickableAdView() { }
}
