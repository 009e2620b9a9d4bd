// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ProgressCalculator {
    public static int calculate(boolean p0, Object p1, boolean p2, int p3) { return 0; }
}
