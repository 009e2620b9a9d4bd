// Stand-in for the ad SDK's renderer of the reward dialog's card (the tachikoma engine is not rebuilt): it keeps the
// reward page, the time played and the context it renders for.
package com.kwad.components.ad.reward.dialog;

public class RewardDialogRenderer extends com.kwad.components.core.webview.tachikoma.TkRenderer {
    public final com.kwad.components.ad.reward.RewardPresenter rewardPresenter;
    public final long playDuration;
    public final android.content.Context context;

    public RewardDialogRenderer(com.kwad.components.ad.reward.RewardPresenter rewardPresenter, long playDuration, android.content.Context context) {
        this.rewardPresenter = rewardPresenter;
        this.playDuration = playDuration;
        this.context = context;
    }
}
