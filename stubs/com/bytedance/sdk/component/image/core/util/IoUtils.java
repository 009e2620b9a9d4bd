// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.util.IoUtils: only the members its callers use.
package com.bytedance.sdk.component.image.core.util;

public class IoUtils {
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (java.io.IOException ignored) {
        }
    }
}
