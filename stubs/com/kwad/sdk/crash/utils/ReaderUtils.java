// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.utils;

public class ReaderUtils {
    public static String readAll(java.io.InputStreamReader p0) { return null; }
    public static String readString(java.io.InputStreamReader p0) { return null; }
}
