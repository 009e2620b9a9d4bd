// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.business.popup.RewardDialog: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.business.popup;

public class RewardDialog {
    public java.lang.Object activity;
    public com.bytedance.sdk.openadsdk.core.component.reward.business.popup.RewardDialog adModel;
    public java.lang.Object detailValue;
    public java.lang.Object primaryText;
    public java.lang.Object secondaryText;
    public RewardDialog() { }
    public boolean isReady() { return false; }
    public java.lang.String getExtraInfo() { return ""; }
    public float getWidthRatio() { return 0; }
    public int getType() { return 0; }
    public void resume() { }
    public void dismiss() { }
    public void hide() { }
    public boolean isShowing() { return false; }
    public void setRewardName(java.lang.String a0) { }
    public void setTitle(java.lang.String a0) { }
    public void setSubtitle(java.lang.String a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.business.popup.RewardDialog withCallback(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback a0) { return this; }
    public void onShow() { }
    public <T> T getTitle(java.lang.String a0) { return null; }
    public <T> T show() { return null; }
}
