// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.VideoPlayer: only the members its callers use.
package com.bykv.vk.openvk.component.video.api;

public class VideoPlayer {
    public VideoPlayer() { }
    public boolean isStarted() { return false; }
    public boolean isStopped() { return false; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public <T> T getSurfaceTexture() { return null; }
    public void setSurfaceTexture(android.graphics.SurfaceTexture a0) { }
    public <T> T getSurfaceHolder() { return null; }
    public void setSurfaceHolder(android.view.SurfaceHolder a0) { }
    public <T> T getDuration() { return null; }
    public void start() { }
    public <T> T getPlayerMetric() { return null; }
    public void setVolume(int a0) { }
    public void setSurfaceAvailable(boolean a0) { }
    public void setFullscreen(boolean a0) { }
    // The media engine's state (none plays here).
    public boolean isCompleted() { return false; }
    public boolean isRunning() { return false; }
    public boolean isActive() { return false; }
    public boolean isSoundEnabled() { return false; }
    public void pause() { }
    public void setSpeed(float a0) { }
}
