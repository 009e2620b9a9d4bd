// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.screen.utils;

public class ScreenUtils {
    public static int[] getViewCenterInWindow(android.view.View p0) { return null; }
}
