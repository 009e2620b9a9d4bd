// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.click.ClickableAdView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click;

public class ClickableAdView {
    public ClickableAdView() { }
    public ClickableAdView(android.content.Context a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, String a2, int a3) { }
    public com.bytedance.sdk.openadsdk.core.click.ClickableAdView getCondition(java.lang.Class a0) { return this; }
    public void setClickInfo(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraParams() { return new java.util.HashMap<>(); }
    public void setFallbackListener(com.bytedance.sdk.openadsdk.core.download.status.DownloadTracker a0) { }
}
