// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.Logger: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class Logger {
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void warn(java.lang.String a0, java.lang.String a1) { }
    public static void error(java.lang.Throwable a0) { }
    public static void logException(java.lang.Throwable a0) { }
    public static void debug(java.lang.String a0, java.lang.String a1) { }
    public static void log(java.lang.String a0, java.lang.String a1) { }
    public static void error(java.lang.String a0, java.lang.String a1) { }
    public static void info(java.lang.String a0, java.lang.String a1) { }
    public static void debug(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
}
