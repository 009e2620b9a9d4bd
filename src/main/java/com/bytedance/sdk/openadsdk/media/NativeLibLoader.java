/*
 * Loads a named native library by trying several ways in order until one succeeds. If the plugin
 * lib directory existed when the class loaded, loadLibrary first invokes a Runtime method through
 * reflection with the path that this class's loader finds; otherwise, or if that returns false, it
 * calls System.loadLibrary. If that throws, loadFromCache looks for a copy under the app data
 * directory, extracts one from a zip archive there when none exists, and loads it. A reflection
 * failure is always reported and switches reflection off for the rest of the process. Failures on
 * the cache path are reported unless isDebuggable returns true.
 */
package com.bytedance.sdk.openadsdk.media;

import runtime.strings.codec.core.impl.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.component.io.stream.util.CloseUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.abi.CpuAbiDetector;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.support.decode.table.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLibLoader {

    /**
     * Set when the class is initialised; becomes false after the first reflection failure, so
     * later loads skip reflection.
     */
    private static boolean useReflectionLoad = getLibDir().exists();
    private static Method nativeLoadMethod;
    private static Boolean debuggable;

    // Loads the library through a hidden Runtime method, bound to this class's loader
    private static boolean loadViaReflection(String libraryName) {
        try {
            // The Method is looked up once and cached; setAccessible allows the call even when the
            // method is not public.
            if (nativeLoadMethod == null) {
                nativeLoadMethod = Runtime.class.getDeclaredMethod(
                        StringDecoder.decode(new byte[]{}, 255), new Class[]{String.class, ClassLoader.class});
                nativeLoadMethod.setAccessible(true);
            }
            // If the loader is not a BaseDexClassLoader, the cast throws, and the catch below
            // handles that like any other failure.
            BaseDexClassLoader loader = (BaseDexClassLoader) NativeLibLoader.class.getClassLoader();
            if (nativeLoadMethod != null && loader != null) {
                String library = loader.findLibrary(libraryName);
                // Holding the class lock keeps two threads from loading through reflection at the
                // same time.
                synchronized (NativeLibLoader.class) {
                    nativeLoadMethod.invoke(null, new Object[]{library, loader});
                }
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            useReflectionLoad = false;
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringDecoder.decode(new byte[]{}, 219), libraryName);
                extra.putOpt(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 38));
            } catch (JSONException e) {
            }
            AdEventReporter.getInstance()
                    .reportErrorDetail(StringDecoder.decode(new byte[]{}, 31), extra, throwable);
            return false;
        }
    }

    public static File getLibDir() {
        File pluginDir = PluginFileLocator.getPluginDir(AppContextHolder.getContext());
        return new File(pluginDir, Decoder.decode(new byte[]{}, 177));
    }

    /**
     * When loadViaReflection returns false without throwing, this falls through to
     * System.loadLibrary. Anything thrown goes to loadFromCache, whose result is ignored;
     * loadFromPath can rethrow from there, so this method can still throw.
     */
    public static void loadLibrary(String libraryName) {
        try {
            if (useReflectionLoad && loadViaReflection(libraryName)) {
                return;
            }
            System.loadLibrary(libraryName);
        } catch (Throwable throwable) {
            loadFromCache(libraryName, throwable);
        }
    }

    /**
     * Tries a non-empty cached file first and loads it by path. Otherwise, if a non-empty archive
     * exists, it extracts the library and tries first by name and then by path. With no archive,
     * or when extraction produced nothing, it reports the original error and returns false.
     */
    private static boolean loadFromCache(String libraryName, Throwable originalError) {
        String cacheDir = SdkConstants.getDataDir(AppContextHolder.getContext());
        StringBuilder nameBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 237)).append(libraryName);
        String fileName = TextHelper.appendBytesOnly(new byte[]{}, 110, nameBuilder);
        File cacheFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, 60).concat(String.valueOf(fileName)));
        // A zero-length file is treated as missing.
        if (cacheFile.exists() && cacheFile.length() > 0L) {
            return loadFromPath(libraryName, cacheFile.getAbsolutePath());
        }
        File libZip = new File(cacheDir, StringDecoder.decode(new byte[]{}, 98));
        if (libZip.exists() && libZip.length() > 0L) {
            // extractLibrary only logs its own errors, so the existence and length check below
            // decides whether extraction worked.
            extractLibrary(libZip, cacheFile, fileName);
            File extractedFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, 128).concat(String.valueOf(fileName)));
            if (extractedFile.exists() && extractedFile.length() > 0L) {
                try {
                    System.loadLibrary(libraryName);
                    return true;
                } catch (Throwable e) {
                    return loadFromPath(libraryName, extractedFile.getAbsolutePath());
                }
            } else {
                reportLoadError(libraryName, TextHelper.appendBytesOnly(new byte[]{}, 112, TextHelper.newBuilderFrom(fileName)), originalError);
                return false;
            }
        } else {
            reportLoadError(libraryName, StringDecoder.decode(new byte[]{}, 92), originalError);
            return false;
        }
    }

    /**
     * The result is computed on the first call and cached in debuggable.
     */
    public static boolean isDebuggable() {
        Boolean isDebug = debuggable;
        if (isDebug != null) {
            return isDebug.booleanValue();
        }
        // Set to FALSE before the lookup, so an exception still leaves a cached FALSE rather than
        // null.
        debuggable = Boolean.FALSE;
        try {
            Context context = AppContextHolder.getContext();
            PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 16384);
            // Tests bit 1 of the application's flags.
            if ((pkgInfo.applicationInfo.flags & 1) != 0) {
                debuggable = Boolean.TRUE;
            }
        } catch (Exception e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 23), e);
        }
        return debuggable;
    }

    /**
     * On failure the file is deleted, so a later loadFromCache call extracts or skips it rather
     * than loading the same copy again. The error is reported and then rethrown to the caller.
     */
    private static boolean loadFromPath(String libraryName, String libraryPath) {
        try {
            System.load(libraryPath);
            return true;
        } catch (Throwable e) {
            new File(libraryPath).delete();
            StringBuilder errorBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 79));
            errorBuilder.append(libraryName);
            reportLoadError(libraryName, TextHelper.appendBytesOnly(new byte[]{}, 184, errorBuilder), e);
            throw e;
        }
    }

    /**
     * The first entry name is built from a fixed prefix, the ABI from CpuAbiDetector, another
     * fixed segment and fileName.
     */
    private static void extractLibrary(File zipFile, File outputFile, String fileName) {
        try {
            ZipFile libArchive = new ZipFile(zipFile);
            ZipEntry zipEntry = libArchive.getEntry(new StringBuilder(Decoder.decode(new byte[]{}, 20))
                    .append(CpuAbiDetector.getAbi())
                    .append(Decoder.decode(new byte[]{}, 99))
                    .append(fileName)
                    .toString());
            // Fall back to an entry that does not depend on the ABI
            if (zipEntry == null) {
                zipEntry = libArchive.getEntry(Decoder.decode(
                        new byte[]{75, 107, 77, 106, 65, 87, 103, 107, 87, 53, 88, 85, 50, 111, 69, 51, 10}, 91)
                        .concat(String.valueOf(fileName)));
            }
            // With neither entry present, the method returns and outputFile is left untouched.
            if (zipEntry == null) {
                return;
            }
            // FileOutputStream does not create parent directories, so they are made first.
            outputFile.getParentFile().mkdirs();
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(outputFile);
                bis = new BufferedInputStream(libArchive.getInputStream(zipEntry));
                bos = new BufferedOutputStream(fos);
                // Copies in 102400-byte chunks until read returns -1 at the end of the entry.
                byte[] buffer = new byte[102400];
                while (true) {
                    int readBytes = bis.read(buffer);
                    if (readBytes == -1) {
                        break;
                    }
                    bos.write(buffer, 0, readBytes);
                }
            } finally {
                // bos is closed before fos, so its buffered bytes are flushed into the file before
                // the underlying stream closes.
                CloseUtils.closeQuietly(bis);
                CloseUtils.closeQuietly(bos);
                CloseUtils.closeQuietly(fos);
            }
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 18), e);
        }
    }

    /**
     * When libraryName matches one fixed name, ActivityFlags.enabled is cleared before anything
     * else. The error is sent to AdEventReporter only when isDebuggable returns false.
     */
    private static void reportLoadError(String libraryName, String fileName, Throwable error) {
        if (StringDecoder.decode(new byte[]{}, 89).equals(libraryName)) {
            ActivityFlags.enabled = false;
        }
        if (!isDebuggable()) {
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(Decoder.decode(new byte[]{}, 51), libraryName);
                extra.putOpt(Decoder.decode(new byte[]{}, 51), fileName);
            } catch (JSONException e) {
            }
            AdEventReporter.getInstance()
                    .reportErrorDetail(Decoder.decode(new byte[]{}, 35), extra, error);
        }
    }
}
