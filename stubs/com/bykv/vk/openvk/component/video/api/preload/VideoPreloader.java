// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.preload.VideoPreloader: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.preload;

public class VideoPreloader {
    public VideoPreloader() { }
    public void preload(java.lang.Object a0, com.bykv.vk.openvk.component.video.api.media.MediaController a1, com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener a2) { }
    public static class PreloadListener {
        public PreloadListener() { }
        public void onComplete(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1) { }
        public void onCached(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1) { }
        public void onError(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1, java.lang.String a2) { }
    }
}
