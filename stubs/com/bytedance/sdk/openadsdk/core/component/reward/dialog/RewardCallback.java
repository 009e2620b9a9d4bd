// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RewardCallback {
    public RewardCallback() { }
    public void onComplete() { }
    public void onCancel() { }
    public void onReward() { }
    public void onSkip() { }
    public void onClose() { }
    public void onCanceled() { }
    public void onRewarded() { }
    public void onContinue() { }
    public void onPositive() { }
    public void onNegative() { }
    public void onConfirm() { }
    public void onClick() { }
    public void onRewardAmount(int a0) { }
}
