// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.display.util;

public class ScreenUtils {
    public static float getDensity(Object p0) { return 0; }
    public static int getScreenHeight(Object p0) { return 0; }
    public static int getScreenWidth(Object p0) { return 0; }
}
