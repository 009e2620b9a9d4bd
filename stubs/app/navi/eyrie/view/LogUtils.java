// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logError(Throwable error, String className, String method) {
        Log.e(className, method, error);
    }
}
