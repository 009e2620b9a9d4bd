// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.loader.SplashLoadResult: the
// load chain a preloader hands on when it is done with a loaded ad; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.loader;

public class SplashLoadResult<P0, P1> {
    private final Runnable next;
    public SplashLoadResult() { this(null); }
    public SplashLoadResult(Runnable next) { this.next = next; }
    public void proceed() { if (next != null) next.run(); }
    public void onComplete() { proceed(); }
}
