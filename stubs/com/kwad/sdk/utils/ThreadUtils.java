// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ThreadUtils {
    public static void postDelayed(Runnable p0, Object p1, int p2) {}
    public static void removeCallbacks(Runnable p0) {}
    public static void runOnUiThread(Runnable p0) {}
    public static void runOnUiThreadDelay(Runnable p0, Object p1, long p2) {}
    public static void postOnUiThread(Runnable p0) {}
    public static void runOnUiThread(com.kwad.sdk.utils.BackgroundTask p0) {}
    public static void postInBackgroundSafely(com.kwad.sdk.utils.BackgroundTask p0, Object p1, long p2) {}
    public static void postOnUiThread(com.kwad.sdk.utils.BackgroundTask p0) {}
    public static void runOnUiThreadDelay(Runnable p0, long p1) {}
    public static void runDelayed(Runnable p0, Object p1, long p2) {}
    public static void runOnUiThreadDelay(com.kwad.sdk.utils.BackgroundTask p0, long p1) {}
    public static void closeQuietly(java.nio.channels.SocketChannel p0) {}
    public static boolean isInvalidString(String p0) { return false; }
    public static Object throwableToString(Exception p0) { return null; }
}
