// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// The UI-thread calls run their task on the main looper (at once when already on it, else posted; delays as given).
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable p0, Object p1, int p2) { MAIN.postDelayed(p0, p2); }
    public static void removeCallbacks(Runnable p0) { MAIN.removeCallbacks(p0); }
    public static void runOnUiThread(Runnable p0) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            p0.run();
        } else {
            MAIN.post(p0);
        }
    }
    public static void runOnUiThreadDelay(Runnable p0, Object p1, long p2) { MAIN.postDelayed(p0, p2); }
    public static void postOnUiThread(Runnable p0) { MAIN.post(p0); }
    public static void runOnUiThread(com.kwad.sdk.utils.BackgroundTask p0) { runOnUiThread((Runnable) p0); }
    public static void postInBackgroundSafely(com.kwad.sdk.utils.BackgroundTask p0, Object p1, long p2) {}
    public static void postOnUiThread(com.kwad.sdk.utils.BackgroundTask p0) { postOnUiThread((Runnable) p0); }
    public static void runOnUiThreadDelay(Runnable p0, long p1) { MAIN.postDelayed(p0, p1); }
    public static void runDelayed(Runnable p0, Object p1, long p2) { MAIN.postDelayed(p0, p2); }
    public static void runOnUiThreadDelay(com.kwad.sdk.utils.BackgroundTask p0, long p1) { MAIN.postDelayed(p0, p1); }
    public static void closeQuietly(java.nio.channels.SocketChannel p0) {}
    public static boolean isInvalidString(String p0) { return false; }
    public static Object throwableToString(Exception p0) { return null; }
}
