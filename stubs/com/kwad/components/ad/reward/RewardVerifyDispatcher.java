// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

/** The same listener list as {@link RewardVerifyManager}, under the name EndRewardPresenter gives it. */
public class RewardVerifyDispatcher {
    public static RewardVerifyManager getInstance() { return RewardVerifyManager.getInstance(); }
}
