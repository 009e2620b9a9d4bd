// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.callback.PreloadListener: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.callback;

public class PreloadListener {
    public PreloadListener() { }
    public void onPreloadSuccess(com.bykv.vk.openvk.component.video.api.model.MediaController a0, int a1) { }
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.MediaController a0, int a1, java.lang.String a2) { }
}
