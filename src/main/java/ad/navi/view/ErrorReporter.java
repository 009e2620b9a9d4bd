package ad.navi.view;

import android.util.Log;

/** Reports an error that a request ran into. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, String region, String tag) {
        Log.e(tag, region, error);
    }
}
