// Stand-in for the Reyun SolarEngine SDK's Logger: writes to the device log (tag "SolarEngine"). Not the real SDK.
package com.reyun.solar.engine.log;

import android.util.Log;

public class Logger {
    static final String TAG = "SolarEngine";

    public void logDebug(String tag, String message) {
        Log.d(TAG, tag + " " + message);
    }

    public void logError(String tag, String message) {
        Log.e(TAG, tag + " " + message);
    }

    public void logError(String tag, String message, Throwable error) {
        Log.e(TAG, tag + " " + message, error);
    }

    public void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
