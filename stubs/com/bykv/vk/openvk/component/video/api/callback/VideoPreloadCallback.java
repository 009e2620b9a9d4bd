// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.callback.VideoPreloadCallback: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.callback;

// The preload listener (VideoPreloader.PreloadListener) under the name the ad loader uses.
public class VideoPreloadCallback extends com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener {
    public VideoPreloadCallback() { }
    public void onCached(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1) { }
    public void onError(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1, java.lang.String a2) { }
}
