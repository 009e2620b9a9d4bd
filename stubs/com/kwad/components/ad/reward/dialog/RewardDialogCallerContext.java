// Stand-in for the ad SDK's caller context of the reward dialog: a dialog caller context that knows the reward page.
package com.kwad.components.ad.reward.dialog;

public class RewardDialogCallerContext extends com.kwad.components.core.webview.tachikoma.dialog.DialogCallerContext {
    private com.kwad.components.ad.reward.RewardPresenter rewardPresenter;

    public RewardDialogCallerContext(com.kwad.components.ad.reward.RewardPresenter rewardPresenter) { this.rewardPresenter = rewardPresenter; }

    public com.kwad.components.ad.reward.RewardPresenter getRewardPresenter() { return rewardPresenter; }
    public void notifyRewardInfo(com.kwad.components.ad.reward.webbridge.RewardInfo rewardInfo) {}
}
