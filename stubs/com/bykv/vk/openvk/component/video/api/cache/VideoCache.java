// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.cache.VideoCache: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public class VideoCache extends com.bykv.vk.openvk.component.video.api.cache.CacheStrategy {
    public VideoCache() { }
    private java.lang.String cacheDir;
    public void setCacheDir(java.lang.String cacheDir) { this.cacheDir = cacheDir; }
    public void init() { }
    public java.lang.String getCacheRootPath() { return cacheDir; }
    public <T> T getCacheStats() { return null; }
    public <T> T getEmptyLongArray() { return null; }
    public <T> T getCodecType() { return null; }
}
