/*
 * Routes log messages through the session registry. Each call names a session by its key, and that
 * session's cache policy decides whether logging is on and which tag starts the prefix; printLog
 * then picks the debug, info or warn channel from a numeric level. The public methods differ only
 * in level and in whether a caller tag is appended, and those taking a RequestContext drop the
 * message when the context is null. Exceptions raised while looking up or printing are caught and
 * passed to the exception logger instead of being thrown.
 */
package com.bytedance.sdk.component.ei.report;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.utils.LogUtils;

public class Logger2 {

    /**
     * Null or empty keys skip the registry and yield null, which makes isEnabled false and
     * readValue null.
     */
    private static RequestContext parseEntry(String key) {
        return TextUtils.isEmpty(key) ? null : SessionRegistry.getCachedSession(key);
    }


    // logs even when logging is disabled for the session
    public static void forceLog(String message, RequestContext context) {
        if (context != null) {
            printLog(null, message, context.getKey(), 100);
        }
    }

    /**
     * Returns the policy's log tag, or null when the session or its policy is absent.
     */
    private static String readValue(String key) {
        RequestContext context = parseEntry(key);
        if (context == null) {
            return null;
        } else {
            CachePolicy policy = context.getPolicy();
            return policy == null ? null : policy.getLogTag();
        }
    }

    /**
     * False unless a session and its policy both exist and the policy enables logging.
     */
    private static boolean isEnabled(String key) {
        RequestContext context = parseEntry(key);
        if (context == null) {
            return false;
        } else {
            CachePolicy policy = context.getPolicy();
            return policy == null ? false : policy.isLogEnabled();
        }
    }


    public static void logWarn(String message, RequestContext context) {
        if (context != null) {
            printLog(null, message, context.getKey(), 6);
        }
    }

    public static void logWarnTagged(String tag, String message, RequestContext context) {
        if (context != null) {
            printLog(tag, message, context.getKey(), 6);
        }
    }

    public static void logInfo(String message, RequestContext context) {
        if (context != null) {
            printLog(null, message, context.getKey(), 5);
        }
    }

    public static void logDebug(String message, RequestContext context) {
        if (context != null) {
            printLog(null, message, context.getKey(), 4);
        }
    }

    public static void logInfoTagged(String tag, String message, RequestContext context) {
        if (context != null) {
            printLog(tag, message, context.getKey(), 5);
        }
    }

    public static void logDebugTagged(String tag, String message, RequestContext context) {
        if (context != null) {
            printLog(tag, message, context.getKey(), 4);
        }
    }

    /**
     * Takes the key directly, so it needs no RequestContext, but it still passes the enabled
     * check.
     */
    public static void logDebugRaw(String tag, String message, String key) {
        printLog(tag, message, key, 4);
    }

    // level 100 is printed like level 6 but ignores the enabled flag
    private static void printLog(String tag, String message, String key, int level) {
        try {
            // Level 100 bypasses isEnabled; any other level is skipped when the session's policy
            // is missing or disabled.
            if (isEnabled(key) || 100 == level) {
                String prefix = readValue(key);
                // A missing policy tag becomes empty, so the prefix is then only the fixed decoded
                // string plus any caller tag.
                prefix = prefix == null ? "" : prefix;
                prefix = prefix + StringDecoder.decode(new byte[]{}, 107);
                if (!TextUtils.isEmpty(tag)) {
                    prefix = prefix + tag;
                }

                // Levels other than 4, 5, 6 and 100 pass the enabled check but print nothing.
                if (4 == level) {
                    LogUtils.debug(prefix, message);
                } else if (5 == level) {
                    LogUtils.info(prefix, message);
                } else if (6 == level || 100 == level) {
                    LogUtils.warn(prefix, message);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }

    }
}
