package net.jalvovia.client.request;

import android.util.Log;

import net.jalvovia.client.request.cache.CacheManager;

/** Tagged log lines of the ad flows, written to the app's log sink. */
public final class LogHub {
    private LogHub() {
    }

    public static void debug(String tag, String message) {
        CacheManager.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public static void debugMessage(String tag, String message) {
        CacheManager.getInstance().log(Log.DEBUG, tag, message, null);
    }

    public static void info(String tag, String message) {
        CacheManager.getInstance().log(Log.INFO, tag, message, null);
    }

    public static void warn(String tag, String message) {
        CacheManager.getInstance().log(Log.WARN, tag, message, null);
    }
}
