// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.log;

public class Logger2 {
    public static void d(String p0, String p1) {}
    public static void printStackTrace(Exception p0) {}
    public static void printStackTraceOnly(Exception p0) {}
    public static void printStackTrace(org.json.JSONException p0) {}
    public static void e(String p0, String p1) {}
    public static void printStackTraceOnly(org.json.JSONException p0) {}
    public static void printStackTraceOnly(Throwable p0) {}
    public static void w(String p0, String p1) {}
    public static void i(String p0, String p1) {}
    public static void debug(String p0, String p1) {}
    public static void e(String p0, String p1, Throwable p2) {}
    public static void printStackTrace(Throwable p0) {}
    public static void printStackTraceOnly(android.database.sqlite.SQLiteException p0) {}
    public static void printStackTrace(NumberFormatException p0) {}
    public static void w(String p0, Exception p1) {}
    public static void printStackTrace(java.io.UnsupportedEncodingException p0) {}
    public static void printStackTraceOnly(java.io.IOException p0) {}
    public static void print(String p0, String p1) {}
}
