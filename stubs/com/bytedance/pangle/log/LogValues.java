// Stand-in for the bundled ad SDK class com.bytedance.pangle.log.LogValues: only the members its callers use.
package com.bytedance.pangle.log;

public class LogValues {
    public static <T> T format(int a0) { return null; }
    public static <T> T format(java.lang.String a0) { return null; }
    public static <T> T formatDuration(long a0) { return null; }
    public static <T> T format(java.lang.Throwable a0) { return null; }
}
