// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.callback.PreloadListener: a video preload's
// answer under the names the splash video loader overrides; it is the preloader's VideoPreloader.PreloadListener (done or
// already cached = success, error = failure). Only the members its callers use.
package com.bykv.vk.openvk.component.video.api.callback;

public class PreloadListener extends com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener {
    public PreloadListener() { }
    public void onPreloadSuccess(com.bykv.vk.openvk.component.video.api.model.MediaController a0, int a1) { }
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.MediaController a0, int a1, java.lang.String a2) { }
    private static com.bykv.vk.openvk.component.video.api.model.MediaController asModel(com.bykv.vk.openvk.component.video.api.media.MediaController c) {
        return c instanceof com.bykv.vk.openvk.component.video.api.model.MediaController ? (com.bykv.vk.openvk.component.video.api.model.MediaController) c : null;
    }
    @Override
    public void onComplete(com.bykv.vk.openvk.component.video.api.media.MediaController c, int type) { onPreloadSuccess(asModel(c), type); }
    @Override
    public void onCached(com.bykv.vk.openvk.component.video.api.media.MediaController c, int type) { onPreloadSuccess(asModel(c), type); }
    @Override
    public void onError(com.bykv.vk.openvk.component.video.api.media.MediaController c, int code, java.lang.String message) { onPreloadFailed(asModel(c), code, message); }
}
