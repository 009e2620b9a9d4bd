// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public static class LaunchParams {
        public Object getLaunchSource() { return null; }
        public Object getLaunchScene() { return null; }
    }
    public static void launch(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) {}
}
