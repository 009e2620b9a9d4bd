// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.cache.CacheStrategy: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public class CacheStrategy {
    public CacheStrategy() { }
    public long getCachedSize(com.bykv.vk.openvk.component.video.api.player.MediaController a0) { return 0; }
    public boolean isCached(com.bykv.vk.openvk.component.video.api.player.MediaController a0) { return false; }
    public long getCachedSize(com.bykv.vk.openvk.component.video.api.media.MediaController a0) { return 0; }
    public boolean isCached(com.bykv.vk.openvk.component.video.api.media.MediaController a0) { return getCachedSize(a0) > 0; }
}
