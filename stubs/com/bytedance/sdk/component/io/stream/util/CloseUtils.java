// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.io.stream.util.CloseUtils: only the members its callers use.
package com.bytedance.sdk.component.io.stream.util;

public class CloseUtils {
    public static void closeQuietly(java.io.BufferedInputStream a0) { }
    public static void closeQuietly(java.io.BufferedOutputStream a0) { }
    public static void closeQuietly(java.io.FileOutputStream a0) { }
}
