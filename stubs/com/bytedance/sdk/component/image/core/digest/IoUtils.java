// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.digest.IoUtils: closes what it is handed,
// ignoring failures; only the members its callers use.
package com.bytedance.sdk.component.image.core.digest;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try { closeable.close(); } catch (Exception ignored) { }
    }
}
