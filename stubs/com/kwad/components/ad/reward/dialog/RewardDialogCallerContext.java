// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.dialog;

public class RewardDialogCallerContext {
    public void notifyRewardInfo(com.kwad.components.ad.reward.webbridge.RewardInfo p0) {}
    public Object playDuration;
    public Object getRewardPresenter() { return null; }
    public RewardDialogCallerContext() {}
    public RewardDialogCallerContext(com.kwad.components.ad.reward.RewardPresenter p0) {}
}
