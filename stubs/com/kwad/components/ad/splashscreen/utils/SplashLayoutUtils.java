// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.splashscreen.utils;

public class SplashLayoutUtils {
    public static boolean isRightAligned(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
