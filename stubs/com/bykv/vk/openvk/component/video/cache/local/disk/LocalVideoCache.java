// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.cache.local.disk.LocalVideoCache: only the members its callers use.
package com.bykv.vk.openvk.component.video.cache.local.disk;

public class LocalVideoCache extends com.bykv.vk.openvk.component.video.api.cache.VideoCache {
    public LocalVideoCache() { }
}
