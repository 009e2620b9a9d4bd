// Stand-in for the video engine class com.bykv.vk.component.ttvideo.PreloaderURLItem: one preload task (cache key, size to
// preload, source urls, file path) and its listener. The video engine is not rebuilt: TTVideoEngine takes the task.
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    private final String key;
    private final long preloadSize;
    private final String[] urls;
    private final String filePath;
    private IPreLoaderItemCallBackListener listener;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls, String filePath) {
        this.key = key;
        this.preloadSize = preloadSize;
        this.urls = urls;
        this.filePath = filePath;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }
}
