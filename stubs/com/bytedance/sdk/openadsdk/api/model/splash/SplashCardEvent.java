// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.splash.SplashCardEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.splash;

public class SplashCardEvent {
    public SplashCardEvent() { }
}
