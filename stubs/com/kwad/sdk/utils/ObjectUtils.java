// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ObjectUtils {
    public static boolean isNullString(String p0) { return false; }
    public static boolean isEquals(String p0, String p1) { return false; }
    public static boolean isInvalidString(String p0) { return false; }
}
