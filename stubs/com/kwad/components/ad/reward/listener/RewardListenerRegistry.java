// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

public class RewardListenerRegistry {
    public static com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener getListener(Object p0) { return null; }
}
