// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.ClickableAdView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction;

public class ClickableAdView {
    public ClickableAdView() { }
    public com.bytedance.sdk.openadsdk.core.interaction.ClickableAdView getCondition(java.lang.Class a0) { return this; }
    public void onClick(com.bytedance.sdk.openadsdk.core.component.splash.TsView a0) { }
    public void setDownloadHandler(com.bytedance.sdk.openadsdk.core.download.handler.FallbackListener a0) { }
    public void setExtraParams(java.util.Map a0) { }
    public void setDislikeView(java.lang.Object a0) { }
    public <T> T setCallback(com.bytedance.sdk.openadsdk.core.interaction.condition.click.DislikeCondition.DislikeCallback a0) { return null; }
}
