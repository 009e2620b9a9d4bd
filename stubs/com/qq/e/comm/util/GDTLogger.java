// Stand-in for the GDT ad SDK's GDTLogger: writes to the device log (tag "GDTLogger"). Not the real SDK.
package com.qq.e.comm.util;

import android.util.Log;

public final class GDTLogger {
    static final String TAG = "GDTLogger";

    private GDTLogger() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void w(String message, Throwable error) {
        Log.w(TAG, String.valueOf(message), error);
    }
}
