// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public interface VideoComponent {
    boolean isPlaying();
    void setPlaying(boolean a0);
}
