/*
 * Queues one preload task with the video engine for a media item. First it works out how many
 * bytes to fetch and marks on the controller whether that many are already cached. When the engine
 * calls back for the task, the result is passed on to the caller's PreloadCallback as success,
 * failure or cancel, and shared static counters are bumped. One static lock guards both the
 * startCount increment here and every counter update in the callback, so code that reads the
 * counters under lock() sees a consistent set. None of the counters is ever reset in this class.
 */
package com.bytedance.sdk.component.video.engine.preload;

import strings.runtime.codec.table.lookup.StringResolver;

import android.content.Context;

import com.text.codec.runtime.StringDecoder;
import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader;

public class VideoPreloader implements IVideoPreloader {
    /**
     * This is the single monitor shared by all instances and exposed through lock() for code
     * outside this class.
     */
    private static Object lock = new Object();
    public static volatile int startCount = 0;
    public static volatile int typeTwoCount = 0;
    public static volatile int typeThreeCount = 0;
    public static volatile int typeFiveCount = 0;
    public static Object lock() {
        return lock;
    }

    @Override
    public void preload(Context context, MediaController mediaController, final PreloadCallback callback) {
        // From here on, Integer.MAX_VALUE acts as the marker for fetching the whole file.
        long preloadSize = mediaController.getPreloadSize();
        if (mediaController.isFullPreload()) {//设置最大值：int的MAX_VALUE
            preloadSize = Integer.MAX_VALUE;
        }
        int sizeOverride = mediaController.getPreloadSizeOverride();
        // A positive override replaces both the normal size and the full-preload choice. For a
        // 1000000 byte file, an override of 300000 fetches 300000, while an override of 1000000 or
        // more switches to whole-file mode.
        if (sizeOverride > 0) {
            preloadSize = sizeOverride;
            if (preloadSize >= mediaController.getFileSize()) {
                preloadSize = Integer.MAX_VALUE;
            }
        }

        // This stays 0 when the engine returns no cache info.
        int cached = 0;
        DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfoByFilePath(mediaController.getCacheKey(), mediaController.getFilePath());
        VideoLogger.log(StringDecoder.decode(new byte[]{}, 39), StringDecoder.decode(new byte[]{}, 29), 0, StringResolver.resolve(new byte[]{}, 142), preloadSize);
        if (cacheInfo != null) {
            if (preloadSize == Integer.MAX_VALUE) {
                // In whole-file mode the item counts as cached once the bytes held from zero reach
                // either the controller's file size or the media size the engine recorded.
                if (cacheInfo.mCacheSizeFromZero >= mediaController.getFileSize() || cacheInfo.mCacheSizeFromZero >= cacheInfo.mMediaSize) {
                    cached = 1;
                }
            } else {
                if (cacheInfo.mCacheSizeFromZero >= preloadSize) {
                    cached = 1;
                }
            }
            VideoLogger.log(StringResolver.resolve(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 174), cacheInfo.mCacheSizeFromZero, StringResolver.resolve(new byte[]{}, 156), cacheInfo.mMediaSize, StringResolver.resolve(new byte[]{}, 122), cached);
        }
        // The flag is set before queuing, and the task is added even when everything is already
        // cached.
        mediaController.setCachedFlag(cached);

        // The task has a single URL, and its size is either the computed byte count or the
        // whole-file marker.
        PreloaderURLItem preloadItem = new PreloaderURLItem(mediaController.getCacheKey(), null, preloadSize, new String[]{mediaController.getUrl()}, mediaController.getFilePath());
        preloadItem.setCallBackListener(new IPreLoaderItemCallBackListener() {

            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
                // Callbacks from concurrent tasks are serialized on the shared lock so the
                // counters stay consistent; null info returns without counting anything.
                synchronized (VideoPreloader.lock()) {
                    if (preLoaderItemCallBackInfo == null) {
                        return;
                    }
                    int key = preLoaderItemCallBackInfo.getKey();
                    VideoLogger.log(StringResolver.resolve(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 89), key, StringResolver.resolve(new byte[]{}, 217), mediaController.getCacheKey());
                    // Keys other than 2, 3 and 5 are only logged, with no callback and no count,
                    // and the key is passed on to the callback unchanged.
                    switch (key){
                        case 2:
                            if (callback != null) {
                                callback.onPreloadSuccess(mediaController, preLoaderItemCallBackInfo.getKey());
                            }
                            typeTwoCount++;
                            break;
                        case 3:
                            if (callback != null) {
                                callback.onPreloadFail(mediaController, preLoaderItemCallBackInfo.getKey(), StringResolver.resolve(new byte[]{}, 221));
                            }
                            typeThreeCount++;
                            break;
                        case 5:
                            if (callback != null) {
                                callback.onPreloadCancel(mediaController, preLoaderItemCallBackInfo.getKey());
                            }
                            typeFiveCount++;
                            break;
                    }
                    // The sum of the three counters is the number of finished tasks, logged next
                    // to startCount to show how many are still pending.
                    VideoLogger.log(StringResolver.resolve(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 172), startCount, StringDecoder.decode(new byte[]{}, 17), typeTwoCount + typeThreeCount +typeFiveCount, StringResolver.resolve(new byte[]{}, 68), typeTwoCount,
                            StringDecoder.decode(new byte[]{}, 144), typeThreeCount, StringDecoder.decode(new byte[]{}, 176), typeFiveCount);
                }
            }
        });

        VideoLogger.log(StringDecoder.decode(new byte[]{}, 236), StringResolver.resolve(new byte[]{}, 193), mediaController.getCacheKey(), StringDecoder.decode(new byte[]{}, 195), mediaController.getUrl(), StringDecoder.decode(new byte[]{}, 186), mediaController.canPreload(),
                StringDecoder.decode(new byte[]{}, 89), mediaController.getPreloadSize(), StringResolver.resolve(new byte[]{}, 74), mediaController.getFilePath());

        // The increment happens under the same lock as the callback counters and before addTask,
        // so a task's start is always counted before any of its callbacks can run.
        synchronized (lock) {
            startCount++;
        }
        TTVideoEngine.addTask(preloadItem);

        VideoLogger.log(StringDecoder.decode(new byte[]{}, 11), StringResolver.resolve(new byte[]{}, 205), mediaController.getCacheKey());

    }


}
