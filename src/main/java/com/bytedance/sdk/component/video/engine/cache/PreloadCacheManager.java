/*
 * Builds the cache, preload, media and temp folder paths under one base folder and creates each
 * folder the first time it is asked for. It also tells whether a media item already has enough
 * bytes cached from its start. setBaseDir must run before any getter, because each getter joins
 * baseDir into the path it keeps. isCached stores the cached byte count it finds, and
 * getCachedSize returns that stored value, so the size is only current after an isCached call.
 */
package com.bytedance.sdk.component.video.engine.cache;

import strings.runtime.codec.table.lookup.StringResolver;

import android.text.TextUtils;

import com.text.codec.runtime.StringDecoder;
import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.cache.IVideoCacheManager;
import com.bykv.vk.openvk.component.video.api.media.MediaController;

import java.io.File;

public class PreloadCacheManager implements IVideoCacheManager {

    /**
     * These four names are the subfolder names that the matching getters append to baseDir.
     */
    private String cacheDirName = StringDecoder.decode(new byte[] {}, 159);
    private String preloadDirName = StringDecoder.decode(new byte[] {}, 216);
    private String mediaDirName = StringDecoder.decode(new byte[] {}, 199);
    private String tempDirName = StringResolver.resolve(new byte[] {}, 45);

    private String extraDir = null;
    private String cacheDir = null;
    private String preloadDir = null;
    private String mediaDir = null;
    private String tempDir = null;
    private String baseDir = null;

    /**
     * Bytes cached without a gap from offset zero, taken from the last isCached call that found
     * cache info; it stays 0 until such a call.
     */
    private long cacheSizeFromZero;

    @Override
    public String getMediaDir() {
        // The path is built and the folder created only once; later calls return the stored string
        // without checking that the folder still exists.
        if (mediaDir == null) {
            mediaDir = baseDir + File.separator + mediaDirName;
            File file = new File(mediaDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return mediaDir;
    }

    @Override
    public String getTempDir() {
        if (tempDir == null) {
            tempDir = baseDir + File.separator + tempDirName;
            File file = new File(tempDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return tempDir;
    }

    @Override
    public String getPreloadDir() {
        if (preloadDir == null) {
            preloadDir = baseDir + File.separator + preloadDirName;
            File file = new File(preloadDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return preloadDir;
    }

    @Override
    public void setBaseDir(String baseDir) {
        // Stored paths are cleared only when a non-empty base was already set and the new one
        // differs, so the next getter rebuilds them under the new base; setting the same base
        // again keeps them.
        if(!TextUtils.isEmpty(this.baseDir) && !this.baseDir.equals(baseDir)){
            extraDir=null;
            cacheDir = null;
            preloadDir = null;
            mediaDir = null;
            tempDir = null;
        }
        this.baseDir = baseDir;
    }

    @Override
    public long getCachedSize(MediaController controller) {
        // The controller is ignored, so this reflects whichever item isCached looked up last.
        return cacheSizeFromZero;
    }

    @Override
    public String getCacheDir() {
        if (cacheDir == null) {
            cacheDir = baseDir + File.separator + cacheDirName;
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cacheDir;
    }

    @Override
    public boolean isCached(MediaController controller) {
        // A null result means the engine has no record for this key and path, and the method
        // returns false.
        DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfoByFilePath(controller.getCacheKey(), controller.getFilePath());
        if (cacheInfo != null){
            boolean isWifi = controller.isFullPreload();
            cacheSizeFromZero = cacheInfo.mCacheSizeFromZero;
            // A positive override wins; for example, an override of 0 with a preload size of
            // 512000 uses 512000.
            int preloadSize = controller.getPreloadSizeOverride() > 0 ?
                    controller.getPreloadSizeOverride() : controller.getPreloadSize();
            // 全量预加载时以文件大小为准
            if (isWifi) {
                preloadSize = (int) controller.getFileSize();
            }
            // With a threshold of 512000 bytes, 600000 bytes cached from zero returns true and
            // 400000 returns false.
            if (cacheInfo.mCacheSizeFromZero >= preloadSize) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void release() {

    }
}
