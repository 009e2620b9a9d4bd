// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class PlayerFlagUtils {
    public static int buildFlags(boolean p0, boolean p1, boolean p2, boolean p3, boolean p4, boolean p5, Object p6) { return 0; }
}
