// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public class ViewActionDetector {
    public ViewActionDetector() {}
    public ViewActionDetector(android.content.Context p0, android.view.View p1, com.kwad.components.ad.splashscreen.presenter.SplashPresenter p2) {}
}
