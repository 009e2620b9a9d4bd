/*
 * Static facade over an AlogApi instance taken from DeviceInfoProvider. It fetches the instance
 * lazily and caches it once non-null. Every method does nothing while no instance is available,
 * and initialize then returns false. Several methods call an AlogApi method with a different name
 * than their own, so check the delegated call before changing a caller. submitConfig passes
 * control back to LogInitializer.configure.
 */
package com.bytedance.sdk.openadsdk.core.uv;

import app.ats.AlogApi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.DeviceInfoProvider;

import org.json.JSONObject;

public class LogHelper {
    private static AlogApi logger;
    
    /**
     * A null result is not cached, so the provider is asked again on the next call.
     */
    private static AlogApi getLogger() {
        if (logger == null) {
            logger = DeviceInfoProvider.getInstance().getAlogApi();
        }
        return logger;
    }

    /**
     * Delegates to AlogApi.open.
     */
    public static void clearLogs() {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.open();
    }

    /**
     * Delegates to AlogApi.logWarn.
     */
    public static void logInfo(String tag, String message) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.logWarn(tag, message);
    }

    /**
     * Delegates to AlogApi.flush.
     */
    public static void release() {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.flush();
    }
    
    /**
     * Returns false only when no AlogApi exists; LogInitializer stops initialization on that
     * result.
     */
    public static boolean initialize(Context context, JSONObject config) {
        AlogApi alog = getLogger();
        if (alog == null) return false;
        alog.init(context, config);
        return true;
    }
    
    /**
     * Delegates to AlogApi.logVerbose.
     */
    public static void logDebug(String tag, String message) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.logVerbose(tag, message);
    }

    public static void logError(String tag, String message) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.logError(tag, message);
    }

    public static void logErrorThrowable(String tag, Throwable throwable) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.logException(tag, throwable);
    }

    /**
     * Delegates to logWarnWithCause.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.logWarnWithCause(tag, message, throwable);
    }

    /**
     * Delegates to AlogApi.close.
     */
    public static void flush() {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.close();
    }

    /**
     * Delegates to logErrorWithCause.
     */
    public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.logErrorWithCause(tag, message, throwable);
    }

    public static void setTag(String tag) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.setTag(tag);
    }

    public static void setLevel(int level) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.setLevel(level);
    }

    /**
     * Delegates to AlogApi.logDebug.
     */
    public static void logWarn(String tag, String message) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.logDebug(tag, message);
    }

    /**
     * Delegates to AlogApi.setLogFile with the context, type and description.
     */
    public static void logEvent(Context context, String type, String description) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        alog.setLogFile(context, type, description);
    }

    /**
     * Only checks that an AlogApi exists; the config goes to LogInitializer.configure and not to
     * AlogApi.
     */
    public static void submitConfig(LogConfig logConfig) {
        AlogApi alog = getLogger();
        if (alog == null) return;
        LogInitializer.configure(logConfig);
    }
}
