// Stand-in for the ad SDK's base of the reward page's full TK presenter (the first commit lacks it): a TK presenter
// (TkBasePresenter) that also sizes its card, says whether it shows and hears template updates and skips.
package com.kwad.components.ad.reward.presenter.tachikoma;

public class RewardPresenterBase extends TkBasePresenter {
    public void adjustSize(com.kwad.components.core.webview.jshandler.SizeJsHandler.SizeInfo sizeInfo) {}
    public void onTemplateUpdate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
    public boolean shouldShowCard() { return false; }
    public void onSkipToEnd(com.kwad.components.core.webview.tachikoma.model.TKStatusModel statusModel) {}
}
