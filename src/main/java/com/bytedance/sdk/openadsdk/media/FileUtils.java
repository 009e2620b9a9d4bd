/*
 * File helpers that log errors instead of throwing them. zipDirectory writes each direct child of
 * a directory into a zip file placed beside that directory, streaming each file's bytes through
 * copyFileToStream. writeString writes text to a file. deleteRecursively and deleteChildren call
 * each other to walk a tree. Every stream opened here is closed in a finally block through
 * closeQuietly.
 */
package com.bytedance.sdk.openadsdk.media;

import text.runtime.decoding.xor.keyed.KeyedStringDecoder;

import com.text.runtime.decoding.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * listFiles returns null on an I/O error or for a non-directory, so a null list is treated as
     * having no children.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    /**
     * A null argument is a no-op, and an IOException from close is logged, not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, 126), e);
            }
        }
    }


    /**
     * The zip is created in the parent of directory under zipName, and that File is returned even
     * when directory is missing or an error occurred, so it may not exist or may be partial.
     * Entries use only the child's name, so the archive is flat; a child that is a directory fails
     * to open in copyFileToStream and is left as an empty entry.
     */
    public static File zipDirectory(File directory, String zipName) {
        File zipFile = null;
        ZipOutputStream out = null;
        try {
            // If getParentFile is null, File(null, zipName) resolves zipName on its own, relative
            // to the working directory.
            zipFile = new File(directory.getParentFile(), zipName);
            if (directory.exists() && directory.isDirectory()) {
                out = new ZipOutputStream(new FileOutputStream(zipFile));
                for (File file : directory.listFiles()) {
                    ZipEntry zipEntry = new ZipEntry(file.getName());
                    out.putNextEntry(zipEntry);
                    copyFileToStream(out, file);
                    out.closeEntry();
                }
                out.flush();
            }
        } catch (IOException e) {
            LogUtils.error(KeyedStringDecoder.decode(new byte[]{}, 189), e);
        } finally {
            // Closing the ZipOutputStream finishes the archive by writing its trailing directory;
            // without this the zip would not be readable.
            closeQuietly(out);
        }
        return zipFile;
    }

    /**
     * FileWriter opens the file without append, so existing content is replaced; text is encoded
     * with the platform default charset.
     */
    public static void writeString(String content, File file) {
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
        } catch (FileNotFoundException e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 133), e);
        } catch (IOException e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 240), e);
        } finally {
            closeQuietly(bw);
        }
    }

    /**
     * Copies in 1 MiB chunks until read returns -1. The output stream is not closed here; the
     * caller owns it, which lets zipDirectory write several entries to one stream.
     */
    public static void copyFileToStream(OutputStream out, File srcFile) {
        FileInputStream in = null;

        try {
            in = new FileInputStream(srcFile);
            byte[] bytes = new byte[1024 * 1024];
            int len;
            while ((len = in.read(bytes)) != -1) {
                out.write(bytes, 0, len);
            }
        } catch (FileNotFoundException e) {
            LogUtils.error(KeyedStringDecoder.decode(new byte[]{}, 11), e);
        } catch (IOException e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 155), e);
        } finally {
            closeQuietly(in);
        }
    }


    /**
     * A directory passes each child back through deleteChildren; any other path is deleted
     * directly, and the boolean result of delete is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteChildren(file);
        } else {
            file.delete();
        }
    }

}
