// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.LogUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class LogUtils {
    public static void printStackTrace(java.lang.Throwable a0) { }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void info(java.lang.String a0, java.lang.String a1) { }
    public static void warn(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void logException(java.lang.Throwable a0) { }
    public static void warn(java.lang.String a0, java.lang.Throwable a1) { }
    public static void logWarn(java.lang.Throwable a0) { }
    public static void logThrowable(java.lang.Throwable a0) { }
    public static void logThrowable(java.lang.String a0, java.lang.Throwable a1) { }
    public static void printError(java.lang.Throwable a0) { }
    public static void error(java.lang.Throwable a0) { }
    public static <T> T log(java.lang.String a0, java.lang.String a1) { return null; }
    public static void logMessage(java.lang.String a0, java.lang.String a1) { }
    public static void warn(java.lang.String a0, java.lang.String a1) { }
    public static void logError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void logException(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void warn(java.lang.String a0, java.lang.String a1, java.lang.String a2) { }
    public static void log(java.lang.String a0) { }
    public static void e(java.lang.Throwable a0) { }
    public static void logMessage(java.lang.String a0) { }
    public static void log(java.lang.Throwable a0) { }
    public static void logError(java.lang.String a0, java.lang.String a1) { }
    public static void logError(java.lang.Throwable a0) { }
    public static void e(java.lang.String a0, java.lang.String a1) { }
    public static void debug(java.lang.String a0, java.lang.String a1) { }
    public static void error(java.lang.String a0, java.lang.Throwable a1) { }
    public static void error(java.lang.String a0, java.lang.String a1) { }
    public static <T> T printInfo(java.lang.String a0, java.lang.String a1) { return null; }
    public static <T> T printError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { return null; }
    public static void error(com.bytedance.sdk.openadsdk.preload.cache.UploadResultException a0) { }
    public static void logError(java.lang.String a0, java.lang.Throwable a1) { }
    public static void d(java.lang.String a0, java.lang.String a1) { }
    public static void e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void print(java.lang.String a0, java.lang.String a1) { }
    public static void print(java.lang.Throwable a0) { }
    public static void logDebug(java.lang.String a0, java.lang.String a1, org.json.JSONObject a2) { }
    public static void logDebug(java.lang.String a0, java.lang.String a1) { }
    public static void logInfo(java.lang.String a0, java.lang.String a1) { }
    public static boolean isEnabled() { return false; }
    public static void printException(java.lang.Throwable a0) { }
    public static void logWarning(java.lang.String a0) { }
    public static void logWarning(java.lang.String a0, java.lang.String a1) { }
    public static void logWarn(java.lang.String a0, java.lang.String a1) { }
    public static void e(java.lang.String a0) { }
    public static boolean isDebug() { return false; }
    public static void warn(java.lang.String a0) { }
    public static void debug(java.lang.String a0) { }
    public static void d(java.lang.String a0) { }
    public static <T> T w(java.lang.String a0, java.lang.String a1) { return null; }
    public static void logTagged(java.lang.String a0, java.lang.String a1) { }
    public static void i(java.lang.String a0, java.lang.String a1) { }
    public static <T> T getSdkVersion() { return null; }
    public static void d(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) { }
    public static void logInfo(java.lang.String a0, java.lang.Object a1) { }
    public static void logInfo(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { }
    public static void logDebug(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void exception(java.lang.String a0, java.lang.Throwable a1) { }
    public static void report(java.lang.Throwable a0) { }
    public static void setLogger(com.bytedance.sdk.openadsdk.core.uv.LogInitEvent a0) { }
    public static boolean isDebugEnabled() { return false; }
    public static void enableDebug() { }
    public static void logWarn(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void w(java.lang.String a0) { }
    public static void debug(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) { }
    public static void error(java.lang.String a0) { }
    public static void logDetail(java.lang.String a0, java.lang.String a1, java.lang.String a2) { }
    public static void errorWithDetail(java.lang.String a0, java.lang.String a1, java.lang.String a2) { }
    public static void printStack(java.lang.Throwable a0) { }
    public static void logWithTag(java.lang.String a0, java.lang.String a1) { }
    public static <T> T e(java.lang.String a0, java.lang.Throwable a1) { return null; }
    public static void printLog(java.lang.String a0, java.lang.String a1) { }
    public static void w(java.lang.String a0, java.lang.Throwable a1) { }
    public static void log(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void logValues(java.lang.String a0, boolean a1, java.lang.Object a2) { }
    public static void logException(java.lang.String a0) { }
    public static void logException(java.lang.String a0, java.lang.Throwable a1) { }
}
