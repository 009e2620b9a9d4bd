// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.impl.util.CloseUtils: only the members its callers use.
package com.bytedance.sdk.component.imageloader.impl.util;

public class CloseUtils {
    public static void closeQuietly(java.io.Closeable a0) {
        if (a0 != null) {
            try { a0.close(); } catch (Exception ignored) { }
        }
    }
}
