// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter.webcard;

public class WebCardPresenter extends com.kwad.sdk.mvp.Presenter {
    public WebCardPresenter() {}
    public WebCardPresenter(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
}
