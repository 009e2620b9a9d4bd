// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class CollectionUtils {
    public static boolean isEmpty(java.util.List p0) { return false; }
    public static boolean isEqual(String p0, String p1) { return false; }
    public static boolean isNotEmpty(java.util.List p0) { return false; }
}
