// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class VisibilityUtils {
    public static boolean isVisible(android.view.View p0, int p1) { return false; }
}
