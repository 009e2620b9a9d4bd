// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.video.UgenoVideoWidget: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class UgenoVideoWidget {
    public UgenoVideoWidget() { }
    public void setMute(boolean a0) { }
    public void bindListeners() { }
    public void release() { }
    public void pause() { }
    public void play() { }
}
