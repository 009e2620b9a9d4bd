// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.DurationUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class DurationUtils {
    private static final DurationUtils sInstance = new DurationUtils();
    public DurationUtils() { }
    public static com.bykv.vk.openvk.component.video.api.model.MediaConfig getMediaConfig(java.lang.Object a0, int a1) { return null; }
    public static <T> T getDuration(java.lang.Object a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.DurationUtils getPreviewInfo(java.lang.Object a0) { return sInstance; }
    public static <T> T getOrCreateModel(java.lang.Object a0) { return null; }
    public static double getVideoSpeed(java.lang.Object a0) { return 0; }
    public static <T> T getVideoCover(java.lang.Object a0) { return null; }
    public static <T> T createVideoRequestDefault(int a0, java.lang.Object a1) { return null; }
    public int getDuration() { return 0; }
}
