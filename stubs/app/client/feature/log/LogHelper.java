// Stand-in for the app-store update platform library (not in the first commit, served by no registry) that
// app/update/store/AppUpdateHelper.kt calls: only the members it calls. No store module is loaded here.
package app.client.feature.log;

import android.util.Log;

/** The client's log. */
public final class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();
    private static final String TAG = "AppUpdate";

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
