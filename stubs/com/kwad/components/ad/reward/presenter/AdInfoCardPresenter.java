// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

public class AdInfoCardPresenter extends com.kwad.sdk.mvp.Presenter {
    public AdInfoCardPresenter() {}
    public AdInfoCardPresenter(com.kwad.sdk.core.response.model.AdInfo p0, android.view.ViewGroup p1) {}
}
