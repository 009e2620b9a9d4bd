// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseWatchTimeReward: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class BaseWatchTimeReward {
    public java.lang.Object activity;
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseWatchTimeReward adInfo;
    public java.lang.Object available;
    public java.lang.Object canClose;
    public java.lang.Object extraData;
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseWatchTimeReward extraInfo;
    public boolean hasReward;
    public boolean isRewardable;
    public java.lang.Object rewardAmount;
    public java.lang.Object rewardConfig;
    public boolean rewardCount;
    public java.lang.Object rewardDesc;
    public java.lang.Object rewardState;
    public java.lang.Object rewardUnit;
    public java.lang.Object sceneInfo;
    public int watchDuration;
    public BaseWatchTimeReward() { }
    public void dismissDialog() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.Result2 showDialog(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback a0) { return null; }
    public <T> T getJson() { return null; }
    public java.lang.String getTitle() { return ""; }
    public boolean isDialogShowing() { return false; }
    public int getType() { return 0; }
    public float getRatio() { return 0; }
    public boolean canShow() { return false; }
    public boolean isAvailable() { return false; }
    public java.lang.String buildJson() { return ""; }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.Result2 loadAd(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback a0) { return null; }
    public void setTemplateJson(java.lang.String a0) { }
    public void grantReward(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback a0) { }
    public java.lang.String getConfigJson() { return ""; }
    public boolean isRewardAvailable() { return false; }
    public float getRewardRatio() { return 0; }
    public int getRewardType() { return 0; }
    public void onWidgetAttached(com.bytedance.sdk.openadsdk.core.widget.RewardDialog a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.Result2 showDefaultDialog(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback a0) { return null; }
    public void setRewardConfig(java.lang.Object a0) { }
    public void setRewardDesc(java.lang.Object a0) { }
    public void setRewardState(java.lang.Object a0) { }
    public void setSceneInfo(java.lang.Object a0) { }
    public void setAvailable(java.lang.Object a0) { }
    public void setExtraData(java.lang.Object a0) { }
    public org.json.JSONObject getRawJson() { return null; }
    public void setFlag(boolean a0) { }
    public boolean isFlag() { return false; }
}
