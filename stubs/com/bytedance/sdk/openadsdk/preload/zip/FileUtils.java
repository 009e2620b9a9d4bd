// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.preload.zip.FileUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.preload.zip;

public class FileUtils {
    public FileUtils() { }
    public static void delete(java.lang.String a0) { }
    public static boolean saveStream(java.io.ByteArrayInputStream a0, java.lang.String a1, java.lang.String a2, long a3) { return false; }
    public static byte[] readBytes(java.lang.String a0) { return null; }
}
