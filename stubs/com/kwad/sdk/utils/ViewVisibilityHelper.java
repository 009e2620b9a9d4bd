// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ViewVisibilityHelper {
    public static boolean isViewVisible(android.view.View p0, int p1) { return false; }
}
