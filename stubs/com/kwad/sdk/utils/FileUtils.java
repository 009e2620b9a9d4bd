// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class FileUtils {
    public static boolean isFileValid(java.io.File p0) { return false; }
    public static void ensureDir(java.io.File p0) {}
    public static void delete(String p0) {}
    public static boolean isFileExist(String p0) { return false; }
    public static void deleteFile(java.io.File p0) {}
    public static void copyFile(java.io.File p0, java.io.File p1) {}
    public static void delete(java.io.File p0) {}
    public static void mkdirs(java.io.File p0) {}
    public static boolean isFileExists(String p0) { return false; }
    public static String getString(android.content.Context p0, String p1) { return null; }
    public static boolean existsPath(String p0) { return false; }
    public static boolean exists(java.io.File p0) { return false; }
    public static void install(android.content.Context p0, Object p1, java.io.File p2) {}
    public static java.io.BufferedInputStream openBufferedStream(Object p0) { return null; }
}
