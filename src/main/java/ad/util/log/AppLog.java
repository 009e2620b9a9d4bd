package ad.util.log;

import android.util.Log;

import androidx.annotation.NonNull;

import net.jalvovia.client.request.cache.CacheManager;

import java.util.List;

public final class AppLog {

    private AppLog() {
    }

    public static void debugPair(String tag, int[] pair) {
        if(pair!=null&&pair.length>=2) {
            CacheManager.getInstance().log(Log.DEBUG, tag, net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 191)+pair[0]
                    + net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 34)+pair[1], null);
        }
    }

    public static void debug(String tag, String message) {
        CacheManager.getInstance().log(Log.DEBUG, tag, message, null);
    }

    /**
     * Records an exception using warn level logging.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param throwable The actual exception to be logged.
     */
    public static void warnException(String tag, Throwable throwable) {
        CacheManager.getInstance().log(Log.WARN, tag, "", throwable);
    }

    /**
     * Records the first argument with debug level, if it is a String.
     *
     * @param tag   Used to identify the source of a log message.  It usually identifies
     *              the class or activity where the log call occurs.
     * @param items A group of arguments; only the first one is used.
     */
    public static void debugArgs(String tag, Object... items) {
        StringBuilder bld = new StringBuilder();
        if (items[0] instanceof String) {
            bld.append(items[0] + com.text.codec.core.StringDecoder.decode(new byte[]{}, 222));
        }
        CacheManager.getInstance().log(Log.DEBUG, tag, bld.toString(), null);
    }

    public static void warn(String tag, String message) {
        CacheManager.getInstance().log(Log.WARN, tag, message, null);
    }

    /**
     * Records an exception using debug level logging.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param message   The message you would like logged.
     * @param throwable An exception to log
     */
    public static void debugError(String tag, String message, Throwable throwable) {
        CacheManager.getInstance().log(Log.DEBUG, tag, message, throwable);
    }

    public static void debugError(String tag, String message) {
        debugError(tag, message, null);
    }

    /**
     * Records an exception using warn level logging.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param message   The message you would like logged.
     * @param throwable An exception to log
     */
    public static void warnError(String tag, String message, Throwable throwable) {
        CacheManager.getInstance().log(Log.WARN, tag, message, throwable);
    }

    /**
     * Records a failure message using debug level logging.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param message   The message you would like logged.
     * @param throwable An exception to log
     */
    public static void debugFailure(String tag, String message, Throwable throwable) {
        CacheManager.getInstance().log(Log.DEBUG, tag, message, throwable);
    }

    /**
     * Passes a list of strings to the logger.
     *
     * @param features A list of strings to be logged.
     */
    public static void logList(List<String> features) {
        CacheManager.getInstance().logLines(features);
    }

    /**
     * Records an exception message using debug level logging.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param message   The message you would like logged.
     * @param throwable The exception to log
     */
    public static void debugException(String tag, String message, Throwable throwable) {
        CacheManager.getInstance().log(Log.DEBUG, tag, message, throwable);
    }

    /**
     * Records an exception message using verbose level logging.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param message   The message you would like logged.
     * @param throwable The exception to log
     */
    public static void verboseError(String tag, String message, Throwable throwable) {
        CacheManager.getInstance().log(Log.VERBOSE, tag, message, throwable);
    }

    public static void verbose(String tag, String message) {
        CacheManager.getInstance().log(Log.VERBOSE, tag, message, null);
    }

    public static void error(String tag, String message) {
        CacheManager.getInstance().log(Log.ERROR, tag, message, null);
    }

    public static void info(String tag, String message) {
        CacheManager.getInstance().log(Log.INFO, tag, message, null);
    }

    public static void e(String tag, String message) {
        CacheManager.getInstance().log(Log.ERROR, tag, message, null);
    }

    public static void i(String tag, String message) {
        CacheManager.getInstance().log(Log.INFO, tag, message, null);
    }

    public static void debugTraced(@NonNull String tag, String msg) {
        //log stack
        if (tag.equals(com.text.codec.core.StringDecoder.decode(new byte[]{}, 70))) {
            String stack = Log.getStackTraceString(new Throwable());
            CacheManager.getInstance().log(Log.DEBUG, tag, stack, null);
        }
        CacheManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    /**
     * * print an object by using toString()
     */
    public static void debugObject(String tag, Object o) {
        String objName = o.getClass().getName();
        if(net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 42).equals(objName)) {
            String stack = Log.getStackTraceString(new Throwable());
            Log.d(com.text.codec.core.StringDecoder.decode(new byte[]{}, 152), stack);
        }
        CacheManager.getInstance().log(Log.DEBUG, tag, o.toString(), null);
    }

    /**
     * Records a message using debug level logging.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param message   The message you would like logged.
     */
    public static void debugMessage(String tag, String message) {
        CacheManager.getInstance().log(Log.DEBUG, tag, message, null);
    }
}
