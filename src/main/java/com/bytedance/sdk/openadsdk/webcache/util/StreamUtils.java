/*
 * Copies streams and writes ZIP archives for the web cache. copyStream wraps a copy loop that
 * counts bytes as a long. zipEntries packs byte arrays from a nested map into one archive, and
 * zipDirectory packs the plain files of one folder. Failures are logged or turned into a sentinel
 * return value rather than thrown.
 */
package com.bytedance.sdk.openadsdk.webcache.util;

import com.textcrypt.core.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StreamUtils {

    /**
     * Copies in 4096-byte chunks until end of stream and counts the bytes; neither stream is
     * closed here. Any exception returns 0 and discards the count of bytes already written.
     */
    private static long copyStreamLong(InputStream input, OutputStream output) {
        byte[] bytes = new byte[4096];
        long toTal = 0;
        try {
            int read = 0;
            while ((read = input.read(bytes)) != -1) {
                output.write(bytes, 0, read);
                toTal += read;
            }
        } catch (Exception e) {
            return 0;
        }
        return toTal;
    }

    // Returns -1 when the copied size does not fit in an int.
    public static int copyStream(InputStream input, OutputStream output) {
        long i = copyStreamLong(input, output);
        if (i > Integer.MAX_VALUE) return -1;
        return (int) i;
    }


    /**
     * Writes every non-null byte array into a ZIP at dst, naming each entry by its inner-map key.
     * The outer keys only group the data and do not appear in the archive, and null tables and
     * null arrays are skipped. It returns true once the archive is closed and false after any
     * logged exception, for example when two tables share an inner key, since ZipOutputStream
     * rejects duplicate entry names.
     */
    public static boolean zipEntries(HashMap<String, HashMap<String, byte[]>> entries, String dst) {
        try {
            Set<String> tableIds = entries.keySet();
            ZipOutputStream out =
                    new ZipOutputStream(new FileOutputStream(dst));

            byte[] buf = new byte[4096];
            for (String tableId : tableIds) {
                HashMap<String, byte[]> tableEntry = entries.get(tableId);
                if (tableEntry != null) {
                    Set<String> tableEntryKeys = tableEntry.keySet();
                    for (String e : tableEntryKeys) {
                        byte[] data = tableEntry.get(e);
                        if (data != null) {
                            ByteArrayInputStream in = new ByteArrayInputStream(data);
                            out.putNextEntry(new ZipEntry(e));

                            int len;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                            }

                            in.close();
                        }
                    }
                }
            }
            out.close();
            return true;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * Zips only the top-level regular files of path into zipPath and skips subdirectories. Nothing
     * is written if path is not a directory, and errors are logged with no result for the caller.
     */
    public static void zipDirectory(String path, String zipPath) {
        try {
            File dir = new File(path);
            if (dir.isDirectory()) {
                String[] content = dir.list();

                byte[] buf = new byte[4096];
                ZipOutputStream out =
                        new ZipOutputStream(new FileOutputStream(zipPath));
                for (String aContent : content) {
                    File f = new File(dir, aContent);
                    if (!f.isDirectory()) {
                        String filePath = f.getPath();
                        // The entry name is the text after the last match of the decoded
                        // delimiter, or the full path when there is no match.
                        int subIndex = filePath.lastIndexOf(StringDecoder.decode(new byte[]{-91}, 29));
                        if (subIndex != -1 && subIndex != filePath.length()) {
                            filePath = filePath.substring(subIndex + 1);
                        }
                        FileInputStream in = new FileInputStream(f);
                        out.putNextEntry(new ZipEntry(filePath));

                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }

                        in.close();
                    }
                }
                out.close();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
