// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.FileUtil: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class FileUtil {
    public static void refreshFile(java.io.File a0) { }
    public static java.util.List<java.io.File> listFiles(java.io.File a0) { return new java.util.ArrayList<>(); }
    public static void deleteFile(java.io.File a0) { }
    public static void delete(java.io.File a0) { }
    // The SDK keeps its primary files in the app's files folder and the rest in its cache folder, one folder per name.
    public static java.io.File getPrimaryDir(android.content.Context a0, boolean a1, java.lang.String a2) { return new java.io.File(a0.getFilesDir(), a2); }
    public static java.io.File getSecondaryDir(android.content.Context a0, boolean a1, java.lang.String a2) { return new java.io.File(a0.getCacheDir(), a2); }
}
