// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.fullscreen.config;

public class FullscreenFrequencyConfig {
    public static int getDailyShowLimit() { return 0; }
}
