// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.fullscreen.presenter;

public class FullscreenCloseButtonPresenter extends com.kwad.sdk.mvp.Presenter {
}
