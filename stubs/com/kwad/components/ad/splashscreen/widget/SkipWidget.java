// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.splashscreen.widget;

public interface SkipWidget {
    int measureWidth(int p0);
    void bind(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel p0, com.kwad.sdk.core.response.model.AdInfo p1);
    void setOnViewListener(com.kwad.components.ad.splashscreen.widget.SkipView.OnViewListener p0);
    void onVisible(com.kwad.sdk.core.response.model.AdInfo p0);
    void onInvisible(com.kwad.sdk.core.response.model.AdInfo p0);
    void release();
}
