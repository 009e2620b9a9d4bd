// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.countdown.SplashCountdownController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class SplashCountdownController {
    public SplashCountdownController() { }
    public void release() { }
    public void resume() { }
    public void onVisibilityChanged(boolean a0) { }
}
