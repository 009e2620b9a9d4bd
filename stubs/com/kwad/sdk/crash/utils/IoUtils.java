// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public static void closeQuietly(android.database.Cursor p0) {}
    public static void closeQuietly(java.io.BufferedOutputStream p0) {}
    public static void closeQuietly(java.io.BufferedInputStream p0) {}
    public static void disconnect(java.net.HttpURLConnection p0) {}
    public static void closeQuietly(java.io.InputStream p0) {}
    public static void closeQuietly(java.io.OutputStream p0) {}
    public static void closeQuietly(java.io.FileOutputStream p0) {}
    public static void closeQuietly(java.io.FileInputStream p0) {}
    public static void closeQuietly(java.io.InputStreamReader p0) {}
    public static void closeQuietly(java.util.zip.ZipInputStream p0) {}
    public static void closeQuietly(java.util.zip.GZIPOutputStream p0) {}
    public static void closeQuietly(java.util.zip.GZIPInputStream p0) {}
}
