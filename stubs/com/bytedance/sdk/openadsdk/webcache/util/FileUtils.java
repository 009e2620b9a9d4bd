// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.util.FileUtils: deletes a file or folder.
package com.bytedance.sdk.openadsdk.webcache.util;

public class FileUtils {
    public static void delete(String path) {
        com.bytedance.sdk.openadsdk.preload.zip.FileUtils.delete(path);
    }
}
