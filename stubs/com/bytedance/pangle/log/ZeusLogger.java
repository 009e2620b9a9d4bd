// Stand-in for the bundled ad SDK class com.bytedance.pangle.log.ZeusLogger: only the members its callers use.
package com.bytedance.pangle.log;

public class ZeusLogger {
    public static void errReport(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void d(java.lang.String a0, java.lang.String a1) { }
    public static void w(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void errReport(java.lang.String a0, java.lang.String a1) { }
    public static void w(java.lang.String a0, java.lang.String a1) { }
    public static <T> T i(java.lang.String a0, java.lang.String a1) { return null; }
    public static void w(java.lang.String a0, java.lang.String a1, com.bytedance.pangle.signature.PackageParseException a2) { }
    public static boolean isDebug() { return false; }
}
