// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.landing.launch;

public class LandingPageLauncher {
    public static class LandingPageParams {
    }
    public static void addListener(Object p0) {}
    public static void removeListener(Object p0) {}
}
