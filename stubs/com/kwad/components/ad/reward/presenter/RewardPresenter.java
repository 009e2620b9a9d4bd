// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

public class RewardPresenter {
    public void onBind() {}
    public com.kwad.sdk.internal.api.SceneImpl mAdTemplate;
    public void onAdsLoaded(java.util.List proxies) {}
    public java.util.List callerContext;
    public void onUnbind() {}
    public Object presenter;
    public android.content.Context getContext() { return mCallerContext == null ? null : mCallerContext.mContext; }
    public android.app.Activity getActivity() {
        android.content.Context context = getContext();
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }
    public com.kwad.components.ad.reward.RewardContext rewardContext;
    public com.kwad.components.ad.reward.RewardContext mCallerContext;
    public void addPresenter(com.kwad.components.ad.reward.presenter.PlayStatePresenter p0, boolean p1) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter p0) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tachikoma.RewardPresenterBase p0) {}
}
