// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.preload.zip.FileUtils: the page cache's file helpers
// (delete a file or folder, save a stream under a folder up to a size in MB, read a file); only the members its callers use.
package com.bytedance.sdk.openadsdk.preload.zip;

public class FileUtils {
    public static void delete(String path) {
        if (path != null) deleteFile(new java.io.File(path));
    }

    static void deleteFile(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) deleteFile(child);
        }
        file.delete();
    }

    // a negative limit is no limit; a stream over the limit is not kept
    public static boolean saveStream(java.io.InputStream in, String dir, String name, long maxSizeMb) {
        if (in == null || dir == null || name == null) return false;
        java.io.File file = new java.io.File(dir, name);
        file.getParentFile().mkdirs();
        long limit = maxSizeMb < 0 ? Long.MAX_VALUE : maxSizeMb * 1048576L;
        long total = 0;
        try (java.io.InputStream input = in; java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                total += read;
                if (total > limit) break;
                out.write(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            file.delete();
            return false;
        }
        if (total > limit) {
            file.delete();
            return false;
        }
        return true;
    }

    public static byte[] readBytes(String path) {
        try {
            return java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}
