/*
 * Resolves a per-app base directory and derives two fixed subdirectories from it, and builds two
 * names from System.nanoTime. getFilesDir and getCacheDir each call resolveBaseDir again, so
 * nothing is cached and the base is looked up anew on every call.
 */
package com.bytedance.process.memory;

import stringguard.runtime.text.codec.impl.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.textguard.codec.core.TextDecoder;

import java.io.File;

public class CacheDirs {

    /**
     * Prefers the plugin locator's files directory and, if that is null, asks for a private dir
     * (mode 0) whose name puts the package name between two decoded pieces. An exception is
     * logged, and both it and a null result fall back to a fixed decoded path, so the method never
     * returns null.
     */
    @SuppressLint("SdCardPath")
    private static String resolveBaseDir(@NonNull Context context) {
        try {
            String path = null;
            if (PluginFileLocator.getFilesDir(context) != null) {
                path = PluginFileLocator.getFilesDir(context).getPath();
            } else {
                File cacheDir = PluginFileLocator.getDir(context, TextDecoder.decode(new byte[]{}, 73) + context.getPackageName() + StringDecoder.decode(new byte[]{}, 4), 0);
                if (cacheDir != null) {
                    path = cacheDir.getPath();
                }
            }
            if (path != null) {
                return path;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return TextDecoder.decode(new byte[]{}, 239);
    }

    public static File getFilesDir(@NonNull Context context) {
        return new File(resolveBaseDir(context), StringDecoder.decode(new byte[]{}, 230));
    }

    public static File getCacheDir(@NonNull Context context) {
        return new File(resolveBaseDir(context), StringDecoder.decode(new byte[]{}, 112));
    }

    public static String generateUniqueId() {
        // The nanoTime value becomes its decimal string before formatting, e.g. 987654321 is
        // placed as "987654321" wherever the decoded format has its placeholder.
        return String.format(TextDecoder.decode(new byte[]{}, 107), String.valueOf(System.nanoTime()));
    }

    public static String generateTempName() {
        return String.format(StringDecoder.decode(new byte[]{}, 143), String.valueOf(System.nanoTime()));
    }
}
