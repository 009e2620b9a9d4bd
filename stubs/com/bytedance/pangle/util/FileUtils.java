// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FileUtils: only the members its callers use.
package com.bytedance.pangle.util;

public class FileUtils {
    public static <T> T readText(java.io.File a0) { return null; }
    public static void copy(java.io.InputStream a0, java.io.ByteArrayOutputStream a1) { }
    public static boolean writeText(java.lang.String a0, java.io.File a1, java.lang.StringBuilder a2) { return false; }
    public static void copyFile(java.lang.String a0, java.lang.String a1) { }
}
