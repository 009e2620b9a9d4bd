// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.controller.VideoController: the listener the
// reward page's bottom bar and video report tell (the page's own listener, video.listener.VideoController, is one).
// Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.controller;

public class VideoController extends com.bytedance.sdk.openadsdk.core.video.player.VideoController {
    public VideoController() { }
    public void onFadeFinished() { }
    public void onBarReset() { }
    public int getPlayState() { return 0; }
}
