// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.Md5Utils: MD5 digests in lower-case hex.
package com.bytedance.sdk.component.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {
    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static java.lang.String getMd5(java.lang.String a0) {
        if (a0 == null) return "";
        try {
            return hex(MessageDigest.getInstance("MD5").digest(a0.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static java.lang.String getFileMd5(java.io.File a0) {
        if (a0 == null || !a0.isFile()) return "";
        try (InputStream in = new FileInputStream(a0)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
            return hex(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    public static java.lang.String md5(java.lang.String a0) { return getMd5(a0); }
}
