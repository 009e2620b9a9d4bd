/*
 * Measures free and total space for the system partition and external storage, plus the bytes used
 * by the app's own directories, and packs the figures into a JSON object in collectStorageInfo.
 * Each helper turns a failure into 0, so a 0 in the result can mean either empty or unavailable.
 */
package com.bytedance.process.memory;

import stringguard.runtime.text.codec.impl.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.textguard.codec.core.TextDecoder;

import java.io.File;

import org.json.JSONObject;

public class StorageInfo {

    /**
     * StatFs throws for a path it cannot stat; catching Throwable turns that, and a null dir, into
     * 0.
     */
    public static long freeBytes(File dir) {
        try {
            return new StatFs(dir.getPath()).getFreeBytes();
        } catch (Throwable e) {
            return 0L;
        }
    }

    public static long totalBytes(File dir) {
        try {
            return new StatFs(dir.getPath()).getTotalBytes();
        } catch (Throwable e) {
            return 0L;
        }
    }

    public static boolean isExternalStorageMounted() {
        return StringDecoder.decode(new byte[]{}, 73).equals(Environment.getExternalStorageState());
    }

    private static long rootFreeBytes() {
        try {
            return freeBytes(Environment.getRootDirectory());
        } catch (Exception e) {
            return 0L;
        }
    }

    private static long rootTotalBytes() {
        try {
            return totalBytes(Environment.getRootDirectory());
        } catch (Exception e) {
            return 0L;
        }
    }

    private static long externalFreeBytes() {
        try {
            // Uses File space queries rather than StatFs, and reports 0 without touching the
            // directory when storage is not in the matching decoded state.
            return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getFreeSpace() : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    private static long externalTotalBytes() {
        try {
            return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getTotalSpace() : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    private static long externalCacheSize(Context context) {
        try {
            if (isExternalStorageMounted()) {
                File cacheDir = PluginFileLocator.getExternalFilesDir(context, null);
                // Measures the parent of the external files dir, so sibling folders next to it
                // under the app's external directory are counted too.
                return cacheDir != null ? directorySize(cacheDir.getParentFile()) : 0L;
            }
            return 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    private static long appDataSize(Context context) {
        try {
            // Sizes the parent of the files dir; a null files dir raises a NullPointerException
            // that the catch turns into 0.
            return directorySize(PluginFileLocator.getFilesDir(context).getParentFile());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Sums file lengths recursively: a directory holding a 100-byte file and a subdirectory with a
     * 50-byte file gives 150. listFiles returns null for a plain file or an unreadable directory,
     * so such a path passed in directly counts as 0, not its own length.
     */
    public static long directorySize(File directory) {
        long length = 0;
        File[] files = directory.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                length += directorySize(file);
            } else {
                length += file.length();
            }
        }
        return length;
    }

    public static JSONObject collectStorageInfo(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TextDecoder.decode(new byte[]{}, 36), appDataSize(context));
            jsonObject.put(TextDecoder.decode(new byte[]{}, 253), rootFreeBytes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 58), rootTotalBytes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 165), externalCacheSize(context));
            jsonObject.put(TextDecoder.decode(new byte[]{}, 19), externalFreeBytes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 71), externalTotalBytes());
        } catch (Exception e) {
        }
        // If any put throws, the remaining entries are skipped and the partly filled object is
        // still returned.
        return jsonObject;
    }
}
