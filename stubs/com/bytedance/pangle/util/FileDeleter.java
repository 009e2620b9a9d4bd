// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FileDeleter: only the members its callers use.
package com.bytedance.pangle.util;

public class FileDeleter {
    public static void copyRange(java.io.RandomAccessFile a0, java.io.RandomAccessFile a1, long a2, long a3, java.lang.String a4) { }
    public static void closeQuietly(java.util.zip.ZipFile a0) { }
    public static void closeQuietly(java.io.BufferedReader a0) { }
    public static void delete(java.lang.String a0) { }
    public static void copyStream(java.io.InputStream a0, java.io.FileOutputStream a1) { }
}
