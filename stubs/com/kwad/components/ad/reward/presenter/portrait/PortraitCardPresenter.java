// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter.portrait;

public class PortraitCardPresenter extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() { return com.kwad.components.ad.reward.page.BackPressHandleResult.NOT_HANDLED; }
}
