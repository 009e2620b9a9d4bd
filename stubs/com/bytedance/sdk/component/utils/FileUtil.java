// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.FileUtil: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class FileUtil {
    public static void refreshFile(java.io.File a0) { }
    public static java.util.List<java.io.File> listFiles(java.io.File a0) { return new java.util.ArrayList<>(); }
    public static void deleteFile(java.io.File a0) { }
    public static void delete(java.io.File a0) { }
    public static <T> T getPrimaryDir(android.content.Context a0, boolean a1, java.lang.String a2) { return null; }
    public static <T> T getSecondaryDir(android.content.Context a0, boolean a1, java.lang.String a2) { return null; }
}
