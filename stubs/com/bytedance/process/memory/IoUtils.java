// Stand-in for the bundled ad SDK class com.bytedance.process.memory.IoUtils: only the members its callers use.
package com.bytedance.process.memory;

public class IoUtils {
    public static void close(java.io.BufferedReader a0) { }
    public static void closeQuietly(java.io.BufferedReader a0) { }
    public static void close(java.io.FileOutputStream a0) { }
}
