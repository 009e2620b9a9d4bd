// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.RewardPresenter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

public interface RewardPresenter {
    boolean isDialogShowing();
    java.lang.String toJson();
    boolean handleAction(int a0);
    void requestNextReward();
    void setPlayable(boolean a0);
    java.lang.String getRewardSource();
    java.lang.String getRewardExtra();
    void setRewardAmount(int a0);
    boolean isRewardGranted();
    void setRewardValid(boolean a0);
    void setRewardSource(java.lang.String a0);
    void setRequestCount(int a0);
    boolean isRewardValid();
    void setRewardExtra(java.lang.String a0);
    void onDestroy();
    void restoreState(java.lang.String a0);
    /** The reward page that hosts the bonus: the SDK's reward activity (not in the tree) implements it. */
    interface RewardHost {
        android.app.Activity getActivity();
        com.bytedance.sdk.openadsdk.core.settings.AdInfo2 getAd();
        java.lang.String getCodeId();
        void updateRewardState(boolean canRetry, java.lang.String rewardName, java.lang.String rewardTitle);
        void updateView(int visibility, android.view.View view);
        void showLoading();
        void onAdReady();
        void close();
    }
}
