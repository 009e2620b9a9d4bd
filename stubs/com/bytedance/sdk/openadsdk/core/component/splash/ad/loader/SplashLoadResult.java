// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.loader.SplashLoadResult: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.loader;

public class SplashLoadResult<P0> {
    public SplashLoadResult() { }
}
