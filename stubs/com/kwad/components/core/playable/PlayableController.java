// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.playable;

public class PlayableController {
    public void addPageLoadListener(com.kwad.components.ad.reward.presenter.RewardPresenter p0) {}
    public void removePageLoadListener(com.kwad.components.ad.reward.presenter.RewardPresenter p0) {}
    public void addPageLoadListener(com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler p0) {}
    public void removePageLoadListener(com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler p0) {}
}
