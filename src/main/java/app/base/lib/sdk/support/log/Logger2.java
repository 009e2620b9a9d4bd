package app.base.lib.sdk.support.log;

import android.util.Log;

/** Error log for failures that reach no caller. */
public final class Logger2 {
    private Logger2() {
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(Logger2.class.getSimpleName(), message, throwable);
    }
}
