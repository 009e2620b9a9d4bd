// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashCardPresenter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashCardPresenter {
    public SplashCardPresenter() { }
    public boolean isShowing() { return false; }
    public void destroy() { }
}
