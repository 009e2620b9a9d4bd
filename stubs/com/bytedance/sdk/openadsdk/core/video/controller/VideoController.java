// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.controller.VideoController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.controller;

public class VideoController {
    public VideoController() { }
    public void onFadeFinished() { }
    public void onBarReset() { }
    public int getPlayState() { return 0; }
}
