package app.diagnostics;

import ad.util.log.AppLog;

import com.textshield.core.codec.StringDecoder;

public class SecurityLogger {
    public static void logError(String message, Exception exc) {
        AppLog.debugFailure(StringDecoder.decode(new byte[]{}, 101), message, exc);
    }

    public static void logWarning(String message) {
        AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 55), message);
    }

    public static void logInfo(String message) {
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 100), message);
    }
}
