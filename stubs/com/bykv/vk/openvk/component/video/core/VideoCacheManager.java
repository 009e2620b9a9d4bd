// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.core.VideoCacheManager: only the members its callers use.
package com.bykv.vk.openvk.component.video.core;

public class VideoCacheManager {
    public VideoCacheManager() { }
    public static void init() { }
}
