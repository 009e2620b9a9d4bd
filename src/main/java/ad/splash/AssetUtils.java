package ad.splash;

import ad.util.log.AppLog;

/** Logs a long text (an ad's JSON) in pieces short enough for one log line each. */
public class AssetUtils {
    private static final int CHUNK = 3000;

    public static void logChunked(String tag, String message) {
        for (int start = 0; start < message.length(); start += CHUNK) {
            AppLog.debug(tag, message.substring(start, Math.min(message.length(), start + CHUNK)));
        }
    }
}
