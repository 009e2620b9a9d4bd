// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.util.IoUtils: only the members its callers use.
package com.bytedance.sdk.component.image.core.util;

public class IoUtils {
    public IoUtils() { }
    public static void closeQuietly(java.io.InputStream a0) { }
    public static void closeQuietly(java.io.ByteArrayOutputStream a0) { }
}
