// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.video.engine.preload.PreloadCallback: only the members its callers use.
package com.bytedance.sdk.component.video.engine.preload;

public class PreloadCallback {
    public void onPreloadSuccess(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1) { }
    public void onPreloadFail(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1, java.lang.String a2) { }
    public void onPreloadCancel(com.bykv.vk.openvk.component.video.api.media.MediaController a0, int a1) { }
}
