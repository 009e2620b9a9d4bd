// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.util.FileUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.webcache.util;

public class FileUtils {
    public FileUtils() { }
    public static void delete(java.lang.String a0) { }
}
