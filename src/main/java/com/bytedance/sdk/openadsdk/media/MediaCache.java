/*
 * Resolves a single on-disk cache root once and hands out video caches and sub-paths under it.
 * getBaseDir reads the cache type from settings on first use, creates the matching directory and
 * keeps its path. Both caches, the media and image paths and the root path all build on that path.
 * getCache returns a FileVideoCache for type 1 and a LocalVideoCache for any other value, each
 * created once. getCacheStats does not use this state: it builds both directories and reports on
 * new cache objects.
 */
package com.bytedance.sdk.openadsdk.media;

import runtime.strings.codec.core.impl.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.VideoCache;
import com.bykv.vk.openvk.component.video.cache.local.disk.LocalVideoCache;
import com.bytedance.sdk.component.utils.FileUtil;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.video.cache.file.FileVideoCache;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.support.decode.table.StringDecoder;

import java.io.File;

public class MediaCache {

    private static String mediaCacheDir;
    private static String imageCacheDir;

    public static volatile VideoCache primaryCache;
    public static volatile VideoCache secondaryCache;

    public static String baseDir;
    /**
     * Starts at 1 and is overwritten from settings the first time getBaseDir computes the path, so
     * getCacheType reports 1 until then.
     */
    private static int cacheType = 1;

    /**
     * Computed once through getCachePath and then kept, so later changes to baseDir do not affect
     * it.
     */
    public static String getMediaCacheDir() {
        if (mediaCacheDir == null) {
            mediaCacheDir = getCachePath(Decoder.decode(new byte[]{},234));
        }
        return mediaCacheDir;
    }

    private static VideoCache getPrimaryCache() {
        if (primaryCache == null) {
            synchronized (MediaCache.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a cache.
                if (primaryCache == null) {
                    primaryCache = new FileVideoCache();
                    primaryCache.setCacheDir(getBaseDir());
                    primaryCache.init();
                }
            }
        }
        return primaryCache;
    }

    public static long[] getEmptyLongArray() {
        return new long[0];
    }

    public static int getCacheType() {
        return cacheType;
    }

    /**
     * Type 1 selects FileUtil's primary directory and any other value selects the secondary one;
     * both receive the multi-process flag. Returns the absolute path of the chosen directory.
     */
    private static String createCacheDir(int cacheType) {
        Context context = AppContextHolder.getContext();
        File baseDir;

        if (cacheType == 1) {
            LogUtils.debug(Decoder.decode(new byte[]{},201), Decoder.decode(new byte[]{},167));
            baseDir = FileUtil.getPrimaryDir(context, MultiProcessHelper.isMultiProcess(), StringDecoder.decode(new byte[]{},247));
        } else {
            LogUtils.debug(StringDecoder.decode(new byte[]{},224), Decoder.decode(new byte[]{},102));
            baseDir = FileUtil.getSecondaryDir(context, MultiProcessHelper.isMultiProcess(), Decoder.decode(new byte[]{},86));
        }

        // A plain file in the way of the directory is replaced
        if (baseDir.isFile()) {
            baseDir.delete();
        }
        // mkdirs also creates any missing parent directories.
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        return baseDir.getAbsolutePath();
    }

    private static VideoCache getSecondaryCache() {
        if (secondaryCache == null) {
            synchronized (MediaCache.class) {
                if (secondaryCache == null) {
                    secondaryCache = new LocalVideoCache();
                    // Both caches use the same base directory, whichever type the settings chose.
                    secondaryCache.setCacheDir(getBaseDir());
                    secondaryCache.init();
                }
            }
        }
        return secondaryCache;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the path is recomputed until a non-empty one
     * has been stored.
     */
    private static String getBaseDir() {
        if (!TextUtils.isEmpty(baseDir)) {
            return baseDir;
        }
        cacheType = AppContextHolder.getSettings().getVideoCacheType();
        baseDir = createCacheDir(cacheType);
        return baseDir;
    }

    /**
     * Any value other than 1, including 0 or a negative number, selects the secondary cache.
     */
    public static VideoCache getCache(int cacheType) {
        return cacheType == 1 ? getPrimaryCache() : getSecondaryCache();
    }

    public static String getImageCacheDir() {
        if (imageCacheDir == null) {
            imageCacheDir = getCachePath(StringDecoder.decode(new byte[]{},101));
        }
        return imageCacheDir;
    }

    /**
     * Joins the base directory, a trailing File.separator and a fixed segment appended by
     * TextHelper.
     */
    public static String getCacheRootPath() {
        StringBuilder buildinfo = new StringBuilder().append(getBaseDir()).append(File.separator);
        return TextHelper.appendBytesOnly(new byte[]{}, 233, buildinfo);
    }

    /**
     * Places p under the base directory, separated by File.separator; getMediaCacheDir and
     * getImageCacheDir each call it once and keep the result.
     */
    public static String getCachePath(String p) {
        return TextHelper.appendTwoStrings(new StringBuilder().append(getBaseDir()), File.separator, p);
    }

    /**
     * Creates both the type-1 and type-0 directories on disk, even when only one is in use, and
     * reads them through two FileVideoCache objects. The result holds eight strings: summary,
     * details, directory and state for the primary directory, then the same four for the
     * secondary.
     */
    public static String[] getCacheStats() {
        String primaryDir = createCacheDir(1);
        FileVideoCache primaryStats = new FileVideoCache();
        primaryStats.setCacheDir(primaryDir);

        String secondaryDir = createCacheDir(0);
        FileVideoCache secondaryStats = new FileVideoCache();
        secondaryStats.setCacheDir(secondaryDir);

        return new String[]{
                primaryStats.getSummary(),
                primaryStats.getDetails(),
                primaryStats.getDirectory(),
                primaryStats.getState(),
                secondaryStats.getSummary(),
                secondaryStats.getDetails(),
                secondaryStats.getDirectory(),
                secondaryStats.getState()
        };
    }
}
