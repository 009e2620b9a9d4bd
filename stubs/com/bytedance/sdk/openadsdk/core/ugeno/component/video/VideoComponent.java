// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class VideoComponent {
    public VideoComponent() { }
    public boolean isPlaying() { return false; }
    public void setPlaying(boolean a0) { }
}
