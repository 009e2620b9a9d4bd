// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.wrapper.splash.SplashAdEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.wrapper.splash;

public class SplashAdEvent {
    public SplashAdEvent() { }
    public SplashAdEvent(java.lang.Object a0) { }
}
