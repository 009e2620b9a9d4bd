// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.impl.cache.preload.CacheVideoPreloader: only the members its callers use.
package com.bykv.vk.openvk.component.video.impl.cache.preload;

public class CacheVideoPreloader extends com.bykv.vk.openvk.component.video.api.preload.VideoPreloader {
    public CacheVideoPreloader() { }
}
