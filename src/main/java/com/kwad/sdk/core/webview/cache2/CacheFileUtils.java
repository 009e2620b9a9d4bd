/*
 * Builds paths under an app-private cache directory, creates a cache file there, pulls values out
 * of URLs and extracts zip archives into a directory. Every path helper first calls
 * getCacheDirectory, which resolves the files directory (with a package-name based fallback),
 * appends a fixed subdirectory and creates it on disk if absent. Calling any helper therefore has
 * the side effect of creating that directory. The path helpers return null when the directory
 * string is empty.
 */
package com.kwad.sdk.core.webview.cache2;

import ad.text.format.TextHelper;

import shield.core.strings.impl.codec.Decoder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.guard.runtime.strings.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class CacheFileUtils {
    /**
     * Result is the cache directory, a separator and str joined; getChildPath below builds the
     * same string the same way.
     */
    public static String getFilePath(Context context, String str) {
        String cacheDirectory = getCacheDirectory(context);
        if (TextUtils.isEmpty(cacheDirectory)) {
            return null;
        }
        StringBuilder sb = TextHelper.newBuilderFrom(cacheDirectory);
        return TextHelper.appendTwoStrings(sb, File.separator, str);
    }

    /**
     * Same join as getFilePath, after which TextHelper appends a further fixed suffix behind str.
     */
    public static String getCachePath(Context context, String str) {
        String cacheDirectory = getCacheDirectory(context);
        if (TextUtils.isEmpty(cacheDirectory)) {
            return null;
        }
        StringBuilder sb = TextHelper.newBuilderFrom(cacheDirectory);
        sb.append(File.separator).append(str);
        return TextHelper.appendBytesToString(new byte[]{}, 47, sb);
    }

    public static String getChildPath(Context context, String str) {
        String cacheDirectory = getCacheDirectory(context);
        if (TextUtils.isEmpty(cacheDirectory)) {
            return null;
        }
        StringBuilder sb = TextHelper.newBuilderFrom(cacheDirectory);
        return TextHelper.appendTwoStrings(sb, File.separator, str);
    }

    /**
     * A separator goes on both sides of str before the fixed tail is appended, so str becomes a
     * directory segment inside the result rather than its last part.
     */
    public static String getWrappedPath(Context context, String str) {
        String cacheDirectory = getCacheDirectory(context);
        if (TextUtils.isEmpty(cacheDirectory)) {
            return null;
        }
        StringBuilder sb = TextHelper.newBuilderFrom(cacheDirectory);
        TextHelper.appendThreeStrings(sb, File.separator, str, File.separator);
        return TextHelper.appendBytesOnly(new byte[]{}, 12, sb);
    }

    /**
     * getFilesDir can return null; the fallback path is built from a fixed prefix, the package
     * name and a fixed suffix, and is not created here.
     */
    private static File getFilesDirectory(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 251));
            sb.append(context.getPackageName());
            filesDir = new File(TextHelper.appendBytesOnly(new byte[]{}, 253, sb));
        }
        return filesDir;
    }

    /**
     * A mkdirs failure is not checked; the path string is returned whether or not the directory
     * now exists.
     */
    private static String getCacheDirectory(Context context) {
        File filesDirectory = getFilesDirectory(context);
        StringBuilder sb = new StringBuilder();
        sb.append(filesDirectory).append(File.separator);
        String appendBytesOnly = TextHelper
            .appendBytesOnly(new byte[]{}, 244, sb);
        File file = new File(appendBytesOnly);
        if (!file.exists()) {
            file.mkdirs();
        }
        return appendBytesOnly;
    }

    /**
     * Returns the fixed-name file inside the cache directory, creating it empty if missing; an
     * existing file is returned with its content kept. An IOException from createNewFile
     * propagates to the caller.
     */
    public static File createCacheFile(Context context) throws IOException {
        String cacheDirectory = getCacheDirectory(context);
        if (TextUtils.isEmpty(cacheDirectory)) {
            return null;
        }
        ensureDirectory(cacheDirectory);
        File file = new File(cacheDirectory, StringDecoder.decode(
            new byte[]{},
            154));
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Returns the value of one fixed query parameter, or null when the URL lacks it; any exception
     * while parsing is logged with the URL and yields an empty string instead.
     */
    public static String getUrlParam(String str) {
        String str2;
        try {
            str2 = Uri.parse(str).getQueryParameter(StringDecoder.decode(new byte[]{}, 93));
        } catch (Throwable th) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 76), Decoder.decode(new byte[]{}, 116) + str);
            str2 = "";
        }
        return str2;
    }

    /**
     * Takes the last path segment and, if it contains one fixed marker, keeps the text before the
     * first occurrence of a second fixed marker. If that second marker is absent, substring(0, -1)
     * throws and the catch leaves the result empty.
     */
    public static String getUrlFileName(String str) {
        String str2 = "";
        try {
            List<String> pathSegments = Uri.parse(str).getPathSegments();
            String lastSegment = null;
            if (pathSegments != null && pathSegments.size() > 0) {
                lastSegment = pathSegments.get(pathSegments.size() - 0x1);
            }
            if (!TextUtils.isEmpty(lastSegment) && lastSegment.contains(StringDecoder.decode(new byte[]{}, 222))) {
                str2 = lastSegment.substring(0, lastSegment.indexOf(Decoder.decode(new byte[]{}, 25)));
            }
        } catch (Throwable th) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 197) + str);
        }
        return str2;
    }

    /**
     * True if the directory already exists or mkdirs created it; createCacheFile does not check
     * this result.
     */
    private static boolean ensureDirectory(String str) {
        File file = new File(str);
        return file.exists() || file.mkdirs();
    }

    /**
     * Streams every entry of the zip file str into the directory str2, entry by entry, in archive
     * order; IOExceptions from opening or reading propagate.
     */
    public static void unzip(Context context, String str, String str2) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(str));
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) {
                break;
            }
            String name = nextEntry.getName();
            // stop at an entry whose resolved path leaves the target directory
            if (!new File(str2, name).getCanonicalPath().startsWith(new File(str2).getCanonicalPath() + File.separator)) {
                // break ends the whole extraction, so entries after the rejected one are not
                // written either; a name such as "../x" resolves outside str2 and stops the loop.
                break;
            }
            if (nextEntry.isDirectory()) {
                // Directory entry names end in "/", so cutting the last character turns "a/b/"
                // into "a/b" before mkdirs; names containing the fixed marker are skipped.
                if (!name.contains(Decoder.decode(new byte[]{}, 167))) {
                    String substring = name.substring(0, name.length() - 0x1);
                    StringBuilder sb = TextHelper.newBuilderFrom(str2);
                    new File(TextHelper.appendTwoStrings(sb, File.separator, substring)).mkdirs();
                }
                continue;
            }
            StringBuilder sb2 = TextHelper.newBuilderFrom(str2);
            File file = new File(TextHelper.appendTwoStrings(sb2, File.separator, name));
            // Parent directories are created only when the file is new; an existing file is
            // truncated and rewritten by FileOutputStream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // 1024-byte buffer; read returns -1 at the end of the current entry, not of the
            // archive.
            byte[] bArr = new byte[0x400];
            while (true) {
                int read = zipInputStream.read(bArr);
                if (read == -0x1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
                fileOutputStream.flush();
            }
            // Each output stream is closed before the next entry is fetched.
            IoUtils.closeQuietly(fileOutputStream);
        }
        IoUtils.closeQuietly(zipInputStream);
    }
}
