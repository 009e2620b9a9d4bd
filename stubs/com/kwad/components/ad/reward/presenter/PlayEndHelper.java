// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

public class PlayEndHelper {
    public static boolean shouldDelaySkip(com.kwad.components.ad.reward.RewardContext context) { return false; }
}
