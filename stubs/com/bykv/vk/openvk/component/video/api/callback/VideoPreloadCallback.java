// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.callback.VideoPreloadCallback: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.callback;

public class VideoPreloadCallback {
    public VideoPreloadCallback() { }
    public void onCached(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1) { }
    public void onError(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1, java.lang.String a2) { }
}
