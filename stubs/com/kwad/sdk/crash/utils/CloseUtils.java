// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.utils;

public class CloseUtils {
    public static void closeQuietly(java.io.BufferedReader p0) {}
    public static void closeQuietly(java.io.InputStreamReader p0) {}
    public static void closeQuietly(java.util.zip.GZIPInputStream p0) {}
    public static void closeQuietly(java.io.InputStream p0) {}
    public static void closeQuietly(java.io.BufferedInputStream p0) {}
    public static void closeQuietly(java.io.BufferedOutputStream p0) {}
}
