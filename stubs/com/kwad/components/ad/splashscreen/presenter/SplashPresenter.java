// Stand-in for the ad SDK's splash page presenter (the first commit lacks it): a presenter that takes the splash page's
// context when it is bound.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashCallerContext;

public class SplashPresenter extends com.kwad.sdk.mvp.Presenter {
    public SplashCallerContext callerContext;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof SplashCallerContext) {
            callerContext = (SplashCallerContext) context;
        }
    }
}
