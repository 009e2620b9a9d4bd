// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

public class VideoPlayPresenter extends com.kwad.sdk.mvp.Presenter {
    public boolean onBackPressed() { return false; }
    public VideoPlayPresenter() {}
    public VideoPlayPresenter(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1, boolean p2) {}
}
