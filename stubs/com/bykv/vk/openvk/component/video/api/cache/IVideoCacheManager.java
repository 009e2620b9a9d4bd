// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.cache.IVideoCacheManager: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public interface IVideoCacheManager {
    java.lang.String getMediaDir();
    java.lang.String getTempDir();
    java.lang.String getPreloadDir();
    void setBaseDir(java.lang.String a0);
    long getCachedSize(com.bykv.vk.openvk.component.video.api.media.MediaController a0);
    java.lang.String getCacheDir();
    boolean isCached(com.bykv.vk.openvk.component.video.api.media.MediaController a0);
    void release();
}
