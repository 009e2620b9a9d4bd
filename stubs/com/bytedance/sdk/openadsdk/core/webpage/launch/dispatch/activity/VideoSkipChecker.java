// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.webpage.launch.dispatch.activity.VideoSkipChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.webpage.launch.dispatch.activity;

public class VideoSkipChecker {
    public VideoSkipChecker() { }
    public VideoSkipChecker(com.bytedance.sdk.openadsdk.core.video.player.VideoController a0) { }
    public boolean check(java.util.HashMap a0) { return false; }
}
