// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.cache.callback.VideoLoadCallback: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache.callback;

public class VideoLoadCallback extends com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener {
    public VideoLoadCallback() { }
}
