// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitor {
    private static final SplashMonitor INSTANCE = new SplashMonitor();
    public static SplashMonitor getInstance() { return INSTANCE; }
    public void reportSkipClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
}
