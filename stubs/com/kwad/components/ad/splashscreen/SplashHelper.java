// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.splashscreen;

public class SplashHelper {
    public static boolean isActionBarFullScreen(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
