// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.controller.SurfaceCallback: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.controller;

public interface SurfaceCallback {
    long getCurrentPosition();
    long getVideoDuration();
    com.bykv.vk.openvk.component.video.api.VideoPlayer getMediaPlayer();
    long getPlayerMetric();
    boolean isPlaybackCompleted();
    void setLastPosition(long a0);
    void setCurrentPosition(long a0);
    boolean isPrepared();
    boolean isFullscreen();
    com.bykv.vk.openvk.component.video.api.controller.RenderSurface getRenderSurface();
    void onSurfaceDestroyed(com.bykv.vk.openvk.component.video.api.controller.RenderSurface a0, android.view.SurfaceHolder a1);
    void onSurfaceCreated(com.bykv.vk.openvk.component.video.api.controller.RenderSurface a0, android.view.SurfaceHolder a1);
    void onSurfaceTextureDestroyed(com.bykv.vk.openvk.component.video.api.controller.RenderSurface a0, android.graphics.SurfaceTexture a1);
    boolean isExternalPlayback();
    boolean supportsCustomRender();
    void setBufferPosition(long a0);
    void setPrepared(boolean a0);
    void onSurfaceTextureAvailable(com.bykv.vk.openvk.component.video.api.controller.RenderSurface a0, android.graphics.SurfaceTexture a1);
    void handleMsg(android.os.Message a0);
    void setFullscreen(boolean a0);
    boolean isInterruptible();
    void setAudioEnabled(boolean a0);
}
