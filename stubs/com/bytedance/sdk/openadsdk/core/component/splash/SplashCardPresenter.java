// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashCardPresenter: the splash
// card's presenter (the card shown after the splash ad); holds the ad it is bound to and the card listener. Only the
// members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

import com.bytedance.sdk.openadsdk.open.bridge.ad.SplashCardEvent;
import com.bytedance.sdk.openadsdk.qv.splash.dispatch.SplashCardDispatcher;

public class SplashCardPresenter {
    private SplashCardEvent splashAd;
    private SplashCardDispatcher dispatcher;
    private boolean destroyed;

    public SplashCardPresenter() { }
    public boolean isShowing() { return splashAd != null && !destroyed; }
    public void bindSplashAd(SplashCardEvent splashAd) { this.splashAd = splashAd; }
    public void setDispatcher(SplashCardDispatcher dispatcher) { this.dispatcher = dispatcher; }
    public void destroy() {
        destroyed = true;
        splashAd = null;
        dispatcher = null;
    }
}
