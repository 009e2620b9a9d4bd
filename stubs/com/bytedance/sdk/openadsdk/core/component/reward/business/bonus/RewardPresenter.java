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
    public static class RewardHost {
        public RewardHost() { }
        public boolean getActivity() { return false; }
        public boolean getAd() { return false; }
        public void updateRewardState(boolean a0, java.lang.Object a1, java.lang.Object a2) { }
        public <T> T updateRewardState(boolean a0, java.lang.String a1, java.lang.String a2) { return null; }
        public <T> T getCodeId() { return null; }
        public void close() { }
        public void showLoading() { }
        public void onAdReady() { }
        public void updateView(int a0, java.lang.Object a1) { }
    }
}
