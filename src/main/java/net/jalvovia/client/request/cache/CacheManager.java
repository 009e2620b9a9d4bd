package net.jalvovia.client.request.cache;

import android.util.Log;

import java.util.List;

/** The app's log sink: writes each message at its level to the system log. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void log(int level, String tag, String message, Throwable throwable) {
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(level, tag == null ? "" : tag, text);
    }

    public void logLines(List<String> lines) {
        if (lines == null) return;
        for (String line : lines) {
            log(Log.DEBUG, CacheManager.class.getSimpleName(), line, null);
        }
    }
}
