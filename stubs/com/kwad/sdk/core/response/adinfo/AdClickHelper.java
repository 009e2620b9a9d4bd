// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.adinfo;

public class AdClickHelper {
    public static boolean isFullScreenClickable(Object p0) { return false; }
}
