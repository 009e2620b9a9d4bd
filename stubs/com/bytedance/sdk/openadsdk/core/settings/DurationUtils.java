// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.DurationUtils: the ad's video info helpers
// under another name, so the built VideoInfo's (getOrCreateModel, getPreviewInfo, getVideoSpeed, getVideoCover,
// createVideoRequestDefault) answer for it. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class DurationUtils extends VideoInfo {
    public DurationUtils() { }
    public static com.bykv.vk.openvk.component.video.api.model.MediaConfig getMediaConfig(java.lang.Object a0, int a1) { return null; }
    public static <T> T getDuration(java.lang.Object a0) { return null; }
}
