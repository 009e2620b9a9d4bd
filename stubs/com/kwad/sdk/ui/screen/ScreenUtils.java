// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.ui.screen;

public class ScreenUtils {
    public static int dip2px(android.content.Context p0, float p1) { return 0; }
}
