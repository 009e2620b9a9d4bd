// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

public class RewardPresenter {
    public void onBind() {}
    public com.kwad.sdk.internal.api.SceneImpl mAdTemplate;
    public void onAdsLoaded(java.util.List proxies) {}
    public java.util.List callerContext;
    public void onUnbind() {}
    public Object presenter;
    public Object getContext() { return null; }
    public com.kwad.components.ad.reward.RewardContext rewardContext;
    public Object mCallerContext;
    public void addPresenter(com.kwad.components.ad.reward.presenter.PlayStatePresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter p0) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tachikoma.RewardPresenterBase p0) {}
}
