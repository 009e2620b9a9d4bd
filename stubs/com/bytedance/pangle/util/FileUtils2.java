// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FileUtils2: MD5 digests in lower-case hex.
package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileUtils2 {
    public static String hash(String text) {
        return text == null ? "" : hash(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static String hash(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            return hex(md5.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
