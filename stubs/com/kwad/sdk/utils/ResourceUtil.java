// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ResourceUtil {
    // the SDK's failure text is one of its resources, which the first commit does not hold: none is shown
    public static String getFailureMessage(android.content.Context context) { return ""; }
}
