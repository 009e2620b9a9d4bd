// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

public class PlayStatePresenter extends com.kwad.sdk.mvp.Presenter {
    public PlayStatePresenter() {}
    public PlayStatePresenter(com.kwad.components.ad.reward.RewardCallerContext p0) {}
}
