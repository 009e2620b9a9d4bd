// Stand-in for androidx.media2's repackaged ExoPlayer Log (media2 is not served here): writes to the device log.
package androidx.media2.exoplayer.external.util;

public final class Log {
    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
